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
 * Notification upload: the app sends the notifications it recorded (ApiClient.syncNotifications)
 * and the server answers with the content to show for each of them (NotificationUploader).
 *
 * Nothing in the app fixes the field numbers: request fields are numbered in the order the
 * callers set them, reply fields in the order listed here. The app and the stub server share
 * these classes, so both sides agree.
 */
public final class NotificationProtos {
    private NotificationProtos() {
    }

    public interface NotificationItemOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * One recorded notification. labels are the strings read from the record's JSON list.
     */
    public static final class NotificationItem extends
            GeneratedMessageLite<NotificationItem, NotificationItem.Builder> implements
            NotificationItemOrBuilder {
        private NotificationItem() {
            hash_ = "";
            packageName_ = "";
            appName_ = "";
            className_ = "";
            labels_ = emptyProtobufList();
            versionName_ = "";
        }

        private int bitField0_;
        public static final int HASH_FIELD_NUMBER = 1;
        private java.lang.String hash_;

        /**
         * <code>optional string hash = 1;</code>
         */
        public boolean hasHash() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public java.lang.String getHash() {
            return hash_;
        }

        private void setHash(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            hash_ = value;
        }

        public static final int PACKAGE_NAME_FIELD_NUMBER = 2;
        private java.lang.String packageName_;

        /**
         * <code>optional string package_name = 2;</code>
         */
        public boolean hasPackageName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public java.lang.String getPackageName() {
            return packageName_;
        }

        private void setPackageName(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            packageName_ = value;
        }

        public static final int APP_NAME_FIELD_NUMBER = 3;
        private java.lang.String appName_;

        /**
         * <code>optional string app_name = 3;</code>
         */
        public boolean hasAppName() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public java.lang.String getAppName() {
            return appName_;
        }

        private void setAppName(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            appName_ = value;
        }

        public static final int CLASS_NAME_FIELD_NUMBER = 4;
        private java.lang.String className_;

        /**
         * <code>optional string class_name = 4;</code>
         */
        public boolean hasClassName() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public java.lang.String getClassName() {
            return className_;
        }

        private void setClassName(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            className_ = value;
        }

        public static final int LABELS_FIELD_NUMBER = 5;
        private Internal.ProtobufList<java.lang.String> labels_;

        /**
         * <code>repeated string labels = 5;</code>
         */
        public java.util.List<java.lang.String> getLabelsList() {
            return labels_;
        }

        public int getLabelsCount() {
            return labels_.size();
        }

        public java.lang.String getLabels(int index) {
            return labels_.get(index);
        }

        private void ensureLabelsIsMutable() {
            if (!labels_.isModifiable()) {
                labels_ =
                        GeneratedMessageLite.mutableCopy(labels_);
            }
        }

        private void addLabels(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLabelsIsMutable();
            labels_.add(value);
        }

        private void addAllLabels(java.lang.Iterable<java.lang.String> values) {
            ensureLabelsIsMutable();
            AbstractMessageLite.addAll(
                    values, labels_);
        }

        /**
         * Replaces the labels with the given values, in iteration order.
         */
        private void setLabels(java.lang.Iterable<java.lang.String> values) {
            labels_ = emptyProtobufList();
            addAllLabels(values);
        }

        public static final int VERSION_NAME_FIELD_NUMBER = 6;
        private java.lang.String versionName_;

        /**
         * <code>optional string version_name = 6;</code>
         */
        public boolean hasVersionName() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public java.lang.String getVersionName() {
            return versionName_;
        }

        private void setVersionName(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            versionName_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getHash());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getPackageName());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getAppName());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeString(4, getClassName());
            }
            for (int i = 0; i < labels_.size(); i++) {
                output.writeString(5, labels_.get(i));
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeString(6, getVersionName());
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
                        .computeStringSize(1, getHash());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getPackageName());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeStringSize(3, getAppName());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeStringSize(4, getClassName());
            }
            {
                int dataSize = 0;
                for (int i = 0; i < labels_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeStringSizeNoTag(labels_.get(i));
                }
                size += dataSize;
                size += 1 * labels_.size();
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeStringSize(6, getVersionName());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static NotificationItem parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static NotificationItem parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NotificationItem, Builder> implements
                NotificationItemOrBuilder {
            // Construct using NotificationItem.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setHash(java.lang.String value) {
                copyOnWrite();
                instance.setHash(value);
                return this;
            }

            public Builder setPackageName(java.lang.String value) {
                copyOnWrite();
                instance.setPackageName(value);
                return this;
            }

            public Builder setAppName(java.lang.String value) {
                copyOnWrite();
                instance.setAppName(value);
                return this;
            }

            public Builder setClassName(java.lang.String value) {
                copyOnWrite();
                instance.setClassName(value);
                return this;
            }

            public Builder addLabels(java.lang.String value) {
                copyOnWrite();
                instance.addLabels(value);
                return this;
            }

            public Builder addAllLabels(
                    java.lang.Iterable<java.lang.String> values) {
                copyOnWrite();
                instance.addAllLabels(values);
                return this;
            }

            public Builder setLabels(
                    java.lang.Iterable<java.lang.String> values) {
                copyOnWrite();
                instance.setLabels(values);
                return this;
            }

            public Builder setVersionName(java.lang.String value) {
                copyOnWrite();
                instance.setVersionName(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NotificationItem();
                }
                case IS_INITIALIZED: {
                    // No required fields, and nested messages have none either.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    labels_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    NotificationItem other = (NotificationItem) arg1;
                    hash_ = visitor.visitString(
                            hasHash(), hash_,
                            other.hasHash(), other.hash_);
                    packageName_ = visitor.visitString(
                            hasPackageName(), packageName_,
                            other.hasPackageName(), other.packageName_);
                    appName_ = visitor.visitString(
                            hasAppName(), appName_,
                            other.hasAppName(), other.appName_);
                    className_ = visitor.visitString(
                            hasClassName(), className_,
                            other.hasClassName(), other.className_);
                    labels_ = visitor.visitList(labels_, other.labels_);
                    versionName_ = visitor.visitString(
                            hasVersionName(), versionName_,
                            other.hasVersionName(), other.versionName_);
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
                                    hash_ = s;
                                    break;
                                }
                                case 18: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    packageName_ = s;
                                    break;
                                }
                                case 26: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    appName_ = s;
                                    break;
                                }
                                case 34: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000008;
                                    className_ = s;
                                    break;
                                }
                                case 42: {
                                    java.lang.String s = input.readString();
                                    if (!labels_.isModifiable()) {
                                        labels_ =
                                                GeneratedMessageLite.mutableCopy(labels_);
                                    }
                                    labels_.add(s);
                                    break;
                                }
                                case 50: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000010;
                                    versionName_ = s;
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
                        synchronized (NotificationItem.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<NotificationItem>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final NotificationItem DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new NotificationItem();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static NotificationItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<NotificationItem> PARSER;

        public static Parser<NotificationItem> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NotificationRequestOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * The batch of recorded notifications.
     */
    public static final class NotificationRequest extends
            GeneratedMessageLite<NotificationRequest, NotificationRequest.Builder> implements
            NotificationRequestOrBuilder {
        private NotificationRequest() {
            items_ = emptyProtobufList();
        }

        public static final int ITEMS_FIELD_NUMBER = 1;
        private Internal.ProtobufList<NotificationItem> items_;

        /**
         * <code>repeated NotificationItem items = 1;</code>
         */
        public java.util.List<NotificationItem> getItemsList() {
            return items_;
        }

        public int getItemsCount() {
            return items_.size();
        }

        public NotificationItem getItems(int index) {
            return items_.get(index);
        }

        private void ensureItemsIsMutable() {
            if (!items_.isModifiable()) {
                items_ =
                        GeneratedMessageLite.mutableCopy(items_);
            }
        }

        private void addItems(NotificationItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items_.add(value);
        }

        private void addItems(NotificationItem.Builder builderForValue) {
            ensureItemsIsMutable();
            items_.add(builderForValue.build());
        }

        private void addAllItems(java.lang.Iterable<? extends NotificationItem> values) {
            ensureItemsIsMutable();
            AbstractMessageLite.addAll(
                    values, items_);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            for (int i = 0; i < items_.size(); i++) {
                output.writeMessage(1, items_.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < items_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, items_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static NotificationRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static NotificationRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NotificationRequest, Builder> implements
                NotificationRequestOrBuilder {
            // Construct using NotificationRequest.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder addItems(NotificationItem value) {
                copyOnWrite();
                instance.addItems(value);
                return this;
            }

            public Builder addItems(NotificationItem.Builder builderForValue) {
                copyOnWrite();
                instance.addItems(builderForValue);
                return this;
            }

            public Builder addAllItems(
                    java.lang.Iterable<? extends NotificationItem> values) {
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
                    return new NotificationRequest();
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
                    NotificationRequest other = (NotificationRequest) arg1;
                    items_ = visitor.visitList(items_, other.items_);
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
                                    if (!items_.isModifiable()) {
                                        items_ =
                                                GeneratedMessageLite.mutableCopy(items_);
                                    }
                                    items_.add(
                                            input.readMessage(NotificationItem.parser(), extensionRegistry));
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
                        synchronized (NotificationRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<NotificationRequest>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final NotificationRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new NotificationRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static NotificationRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<NotificationRequest> PARSER;

        public static Parser<NotificationRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface SyncResultOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Server answer for one notification, matched by key (the notification key the app sent).
     * An empty content that is not pending means the server has nothing for it.
     */
    public static final class SyncResult extends
            GeneratedMessageLite<SyncResult, SyncResult.Builder> implements
            SyncResultOrBuilder {
        private SyncResult() {
            key_ = "";
            content_ = "";
        }

        private int bitField0_;
        public static final int KEY_FIELD_NUMBER = 1;
        private java.lang.String key_;

        /**
         * <code>optional string key = 1;</code>
         */
        public boolean hasKey() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public java.lang.String getKey() {
            return key_;
        }

        private void setKey(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            key_ = value;
        }

        public static final int CONTENT_FIELD_NUMBER = 2;
        private java.lang.String content_;

        /**
         * <code>optional string content = 2;</code>
         */
        public boolean hasContent() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public java.lang.String getContent() {
            return content_;
        }

        private void setContent(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            content_ = value;
        }

        public static final int PENDING_FIELD_NUMBER = 3;
        private boolean pending_;

        /**
         * <code>optional bool pending = 3;</code>
         */
        public boolean hasPending() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public boolean getPending() {
            return pending_;
        }

        private void setPending(boolean value) {
            bitField0_ |= 0x00000004;
            pending_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getKey());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getContent());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBool(3, pending_);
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
                        .computeStringSize(1, getKey());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getContent());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBoolSize(3, pending_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static SyncResult parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static SyncResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SyncResult, Builder> implements
                SyncResultOrBuilder {
            // Construct using SyncResult.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setKey(java.lang.String value) {
                copyOnWrite();
                instance.setKey(value);
                return this;
            }

            public Builder setContent(java.lang.String value) {
                copyOnWrite();
                instance.setContent(value);
                return this;
            }

            public Builder setPending(boolean value) {
                copyOnWrite();
                instance.setPending(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SyncResult();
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
                    SyncResult other = (SyncResult) arg1;
                    key_ = visitor.visitString(
                            hasKey(), key_,
                            other.hasKey(), other.key_);
                    content_ = visitor.visitString(
                            hasContent(), content_,
                            other.hasContent(), other.content_);
                    pending_ = visitor.visitBoolean(
                            hasPending(), pending_,
                            other.hasPending(), other.pending_);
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
                                    key_ = s;
                                    break;
                                }
                                case 18: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    content_ = s;
                                    break;
                                }
                                case 24: {
                                    bitField0_ |= 0x00000004;
                                    pending_ = input.readBool();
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
                        synchronized (SyncResult.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<SyncResult>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final SyncResult DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new SyncResult();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static SyncResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<SyncResult> PARSER;

        public static Parser<SyncResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface SyncResponseOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Reply to NotificationRequest.
     */
    public static final class SyncResponse extends
            GeneratedMessageLite<SyncResponse, SyncResponse.Builder> implements
            SyncResponseOrBuilder {
        private SyncResponse() {
            results_ = emptyProtobufList();
        }

        public static final int RESULTS_FIELD_NUMBER = 1;
        private Internal.ProtobufList<SyncResult> results_;

        /**
         * <code>repeated SyncResult results = 1;</code>
         */
        public java.util.List<SyncResult> getResultsList() {
            return results_;
        }

        public int getResultsCount() {
            return results_.size();
        }

        public SyncResult getResults(int index) {
            return results_.get(index);
        }

        private void ensureResultsIsMutable() {
            if (!results_.isModifiable()) {
                results_ =
                        GeneratedMessageLite.mutableCopy(results_);
            }
        }

        private void addResults(SyncResult value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureResultsIsMutable();
            results_.add(value);
        }

        private void addResults(SyncResult.Builder builderForValue) {
            ensureResultsIsMutable();
            results_.add(builderForValue.build());
        }

        private void addAllResults(java.lang.Iterable<? extends SyncResult> values) {
            ensureResultsIsMutable();
            AbstractMessageLite.addAll(
                    values, results_);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            for (int i = 0; i < results_.size(); i++) {
                output.writeMessage(1, results_.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < results_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, results_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static SyncResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static SyncResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SyncResponse, Builder> implements
                SyncResponseOrBuilder {
            // Construct using SyncResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder addResults(SyncResult value) {
                copyOnWrite();
                instance.addResults(value);
                return this;
            }

            public Builder addResults(SyncResult.Builder builderForValue) {
                copyOnWrite();
                instance.addResults(builderForValue);
                return this;
            }

            public Builder addAllResults(
                    java.lang.Iterable<? extends SyncResult> values) {
                copyOnWrite();
                instance.addAllResults(values);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SyncResponse();
                }
                case IS_INITIALIZED: {
                    // No required fields, and nested messages have none either.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    results_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SyncResponse other = (SyncResponse) arg1;
                    results_ = visitor.visitList(results_, other.results_);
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
                                    if (!results_.isModifiable()) {
                                        results_ =
                                                GeneratedMessageLite.mutableCopy(results_);
                                    }
                                    results_.add(
                                            input.readMessage(SyncResult.parser(), extensionRegistry));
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
                        synchronized (SyncResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<SyncResponse>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final SyncResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new SyncResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static SyncResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<SyncResponse> PARSER;

        public static Parser<SyncResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
