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
 * Clipboard url lookups: the app sends a copied url and the server answers with the feed it found
 * for it (ClipboardSyncHelper).
 *
 * Nothing in the app fixes the field numbers: request fields are numbered in the order the
 * callers set them, reply fields in the order listed here. The app and the stub server share
 * these classes, so both sides agree.
 */
public final class ClipboardProtos {
    private ClipboardProtos() {
    }

    public interface ClipboardListRequestOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Asks for the feed behind a copied url (ApiClient.fetchClipboard); cursor holds the url.
     */
    public static final class ClipboardListRequest extends
            GeneratedMessageLite<ClipboardListRequest, ClipboardListRequest.Builder> implements
            ClipboardListRequestOrBuilder {
        private ClipboardListRequest() {
            userId_ = "";
            cursor_ = "";
        }

        private int bitField0_;
        public static final int USER_ID_FIELD_NUMBER = 1;
        private java.lang.String userId_;

        /**
         * <code>optional string user_id = 1;</code>
         */
        public boolean hasUserId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public java.lang.String getUserId() {
            return userId_;
        }

        private void setUserId(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            userId_ = value;
        }

        public static final int CURSOR_FIELD_NUMBER = 2;
        private java.lang.String cursor_;

        /**
         * <code>optional string cursor = 2;</code>
         */
        public boolean hasCursor() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public java.lang.String getCursor() {
            return cursor_;
        }

        private void setCursor(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            cursor_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getUserId());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getCursor());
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
                        .computeStringSize(1, getUserId());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getCursor());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static ClipboardListRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ClipboardListRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ClipboardListRequest, Builder> implements
                ClipboardListRequestOrBuilder {
            // Construct using ClipboardListRequest.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setUserId(java.lang.String value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }

            public Builder setCursor(java.lang.String value) {
                copyOnWrite();
                instance.setCursor(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ClipboardListRequest();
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
                    ClipboardListRequest other = (ClipboardListRequest) arg1;
                    userId_ = visitor.visitString(
                            hasUserId(), userId_,
                            other.hasUserId(), other.userId_);
                    cursor_ = visitor.visitString(
                            hasCursor(), cursor_,
                            other.hasCursor(), other.cursor_);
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
                                    userId_ = s;
                                    break;
                                }
                                case 18: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    cursor_ = s;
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
                        synchronized (ClipboardListRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<ClipboardListRequest>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final ClipboardListRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ClipboardListRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ClipboardListRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ClipboardListRequest> PARSER;

        public static Parser<ClipboardListRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ClipboardFeedsResponseOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Reply to ClipboardListRequest. data is an encoded FeedsProtos message (a FeedItem or a
     * FeedsListResponse, depending on the caller) and is meaningful only when status is
     * true; feedId is the id the server gave the url.
     */
    public static final class ClipboardFeedsResponse extends
            GeneratedMessageLite<ClipboardFeedsResponse, ClipboardFeedsResponse.Builder> implements
            ClipboardFeedsResponseOrBuilder {
        private ClipboardFeedsResponse() {
            data_ = com.google.protobuf.ByteString.EMPTY;
        }

        private int bitField0_;
        public static final int STATUS_FIELD_NUMBER = 1;
        private boolean status_;

        /**
         * <code>optional bool status = 1;</code>
         */
        public boolean hasStatus() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean getStatus() {
            return status_;
        }

        private void setStatus(boolean value) {
            bitField0_ |= 0x00000001;
            status_ = value;
        }

        public static final int FEED_ID_FIELD_NUMBER = 2;
        private long feedId_;

        /**
         * <code>optional int64 feed_id = 2;</code>
         */
        public boolean hasFeedId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public long getFeedId() {
            return feedId_;
        }

        private void setFeedId(long value) {
            bitField0_ |= 0x00000002;
            feedId_ = value;
        }

        public static final int DATA_FIELD_NUMBER = 3;
        private com.google.protobuf.ByteString data_;

        /**
         * <code>optional bytes data = 3;</code>
         */
        public boolean hasData() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public com.google.protobuf.ByteString getData() {
            return data_;
        }

        private void setData(com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            data_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBool(1, status_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, feedId_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, data_);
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
                        .computeBoolSize(1, status_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt64Size(2, feedId_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, data_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static ClipboardFeedsResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ClipboardFeedsResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ClipboardFeedsResponse, Builder> implements
                ClipboardFeedsResponseOrBuilder {
            // Construct using ClipboardFeedsResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setStatus(boolean value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }

            public Builder setFeedId(long value) {
                copyOnWrite();
                instance.setFeedId(value);
                return this;
            }

            public Builder setData(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ClipboardFeedsResponse();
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
                    ClipboardFeedsResponse other = (ClipboardFeedsResponse) arg1;
                    status_ = visitor.visitBoolean(
                            hasStatus(), status_,
                            other.hasStatus(), other.status_);
                    feedId_ = visitor.visitLong(
                            hasFeedId(), feedId_,
                            other.hasFeedId(), other.feedId_);
                    data_ = visitor.visitByteString(
                            hasData(), data_,
                            other.hasData(), other.data_);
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
                                    status_ = input.readBool();
                                    break;
                                }
                                case 16: {
                                    bitField0_ |= 0x00000002;
                                    feedId_ = input.readInt64();
                                    break;
                                }
                                case 26: {
                                    bitField0_ |= 0x00000004;
                                    data_ = input.readBytes();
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
                        synchronized (ClipboardFeedsResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<ClipboardFeedsResponse>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final ClipboardFeedsResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ClipboardFeedsResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ClipboardFeedsResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ClipboardFeedsResponse> PARSER;

        public static Parser<ClipboardFeedsResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ClipboardDetailRequestOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Reports a copied url (ApiClient.fetchClipboardDetail); clipboardId holds the url.
     */
    public static final class ClipboardDetailRequest extends
            GeneratedMessageLite<ClipboardDetailRequest, ClipboardDetailRequest.Builder> implements
            ClipboardDetailRequestOrBuilder {
        private ClipboardDetailRequest() {
            userId_ = "";
            clipboardId_ = "";
        }

        private int bitField0_;
        public static final int USER_ID_FIELD_NUMBER = 1;
        private java.lang.String userId_;

        /**
         * <code>optional string user_id = 1;</code>
         */
        public boolean hasUserId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public java.lang.String getUserId() {
            return userId_;
        }

        private void setUserId(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            userId_ = value;
        }

        public static final int CLIPBOARD_ID_FIELD_NUMBER = 2;
        private java.lang.String clipboardId_;

        /**
         * <code>optional string clipboard_id = 2;</code>
         */
        public boolean hasClipboardId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public java.lang.String getClipboardId() {
            return clipboardId_;
        }

        private void setClipboardId(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            clipboardId_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getUserId());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getClipboardId());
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
                        .computeStringSize(1, getUserId());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getClipboardId());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static ClipboardDetailRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ClipboardDetailRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ClipboardDetailRequest, Builder> implements
                ClipboardDetailRequestOrBuilder {
            // Construct using ClipboardDetailRequest.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setUserId(java.lang.String value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }

            public Builder setClipboardId(java.lang.String value) {
                copyOnWrite();
                instance.setClipboardId(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ClipboardDetailRequest();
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
                    ClipboardDetailRequest other = (ClipboardDetailRequest) arg1;
                    userId_ = visitor.visitString(
                            hasUserId(), userId_,
                            other.hasUserId(), other.userId_);
                    clipboardId_ = visitor.visitString(
                            hasClipboardId(), clipboardId_,
                            other.hasClipboardId(), other.clipboardId_);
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
                                    userId_ = s;
                                    break;
                                }
                                case 18: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    clipboardId_ = s;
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
                        synchronized (ClipboardDetailRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<ClipboardDetailRequest>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final ClipboardDetailRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ClipboardDetailRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ClipboardDetailRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ClipboardDetailRequest> PARSER;

        public static Parser<ClipboardDetailRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ClipboardDetailResponseOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Reply to ClipboardDetailRequest: status is true when the server accepted the url.
     */
    public static final class ClipboardDetailResponse extends
            GeneratedMessageLite<ClipboardDetailResponse, ClipboardDetailResponse.Builder> implements
            ClipboardDetailResponseOrBuilder {
        private ClipboardDetailResponse() {
        }

        private int bitField0_;
        public static final int STATUS_FIELD_NUMBER = 1;
        private boolean status_;

        /**
         * <code>optional bool status = 1;</code>
         */
        public boolean hasStatus() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean getStatus() {
            return status_;
        }

        private void setStatus(boolean value) {
            bitField0_ |= 0x00000001;
            status_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBool(1, status_);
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
                        .computeBoolSize(1, status_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static ClipboardDetailResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ClipboardDetailResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ClipboardDetailResponse, Builder> implements
                ClipboardDetailResponseOrBuilder {
            // Construct using ClipboardDetailResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setStatus(boolean value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ClipboardDetailResponse();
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
                    ClipboardDetailResponse other = (ClipboardDetailResponse) arg1;
                    status_ = visitor.visitBoolean(
                            hasStatus(), status_,
                            other.hasStatus(), other.status_);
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
                                    status_ = input.readBool();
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
                        synchronized (ClipboardDetailResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<ClipboardDetailResponse>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final ClipboardDetailResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ClipboardDetailResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ClipboardDetailResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ClipboardDetailResponse> PARSER;

        public static Parser<ClipboardDetailResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
