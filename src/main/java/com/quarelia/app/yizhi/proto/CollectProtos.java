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
 * Requests and replies of the favourites ("collect") service: uploading collected feeds with their
 * labels, and mapping label names to server ids.
 *
 * Field numbers follow the order in which ApiClient and CoreLogic set the fields. The replies whose
 * contents no caller reads are empty messages; whatever the server sends is kept as unknown fields.
 */
public final class CollectProtos {
    private CollectProtos() {
    }

    public interface TagItemOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * One collected feed with the labels it carries (CoreLogic.uploadCollectedData). name is the
     * feed id when flag is true and the cover url when flag is false; labels and ids are parallel
     * lists of label names and their server ids.
     */
    public static final class TagItem extends
            GeneratedMessageLite<TagItem, TagItem.Builder> implements
            TagItemOrBuilder {
        private TagItem() {
            name_ = "";
            labels_ = emptyProtobufList();
            ids_ = emptyLongList();
        }

        private int bitField0_;
        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        private long timestamp_;

        /**
         * <code>optional int64 timestamp = 1;</code>
         */
        public boolean hasTimestamp() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public long getTimestamp() {
            return timestamp_;
        }

        private void setTimestamp(long value) {
            bitField0_ |= 0x00000001;
            timestamp_ = value;
        }

        public static final int NAME_FIELD_NUMBER = 2;
        private java.lang.String name_;

        /**
         * <code>optional string name = 2;</code>
         */
        public boolean hasName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public java.lang.String getName() {
            return name_;
        }

        private void setName(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            name_ = value;
        }

        public static final int FLAG_FIELD_NUMBER = 3;
        private boolean flag_;

        /**
         * <code>optional bool flag = 3;</code>
         */
        public boolean hasFlag() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public boolean getFlag() {
            return flag_;
        }

        private void setFlag(boolean value) {
            bitField0_ |= 0x00000004;
            flag_ = value;
        }

        public static final int LABELS_FIELD_NUMBER = 4;
        private Internal.ProtobufList<java.lang.String> labels_;

        /**
         * <code>repeated string labels = 4;</code>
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

        public static final int IDS_FIELD_NUMBER = 5;
        private Internal.LongList ids_;

        /**
         * <code>repeated int64 ids = 5;</code>
         */
        public java.util.List<java.lang.Long> getIdsList() {
            return ids_;
        }

        public int getIdsCount() {
            return ids_.size();
        }

        public long getIds(int index) {
            return ids_.getLong(index);
        }

        private void ensureIdsIsMutable() {
            if (!ids_.isModifiable()) {
                ids_ =
                        GeneratedMessageLite.mutableCopy(ids_);
            }
        }

        private void addIds(long value) {
            ensureIdsIsMutable();
            ids_.addLong(value);
        }

        private void addAllIds(java.lang.Iterable<? extends java.lang.Long> values) {
            ensureIdsIsMutable();
            AbstractMessageLite.addAll(
                    values, ids_);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, timestamp_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getName());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBool(3, flag_);
            }
            for (int i = 0; i < labels_.size(); i++) {
                output.writeString(4, labels_.get(i));
            }
            for (int i = 0; i < ids_.size(); i++) {
                output.writeInt64(5, ids_.getLong(i));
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
                        .computeInt64Size(1, timestamp_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getName());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBoolSize(3, flag_);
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
            {
                int dataSize = 0;
                for (int i = 0; i < ids_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeInt64SizeNoTag(ids_.getLong(i));
                }
                size += dataSize;
                size += 1 * ids_.size();
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static TagItem parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static TagItem parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TagItem, Builder> implements
                TagItemOrBuilder {
            // Construct using TagItem.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            public Builder setName(java.lang.String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            public Builder setFlag(boolean value) {
                copyOnWrite();
                instance.setFlag(value);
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

            public Builder addIds(long value) {
                copyOnWrite();
                instance.addIds(value);
                return this;
            }

            public Builder addAllIds(
                    java.lang.Iterable<? extends java.lang.Long> values) {
                copyOnWrite();
                instance.addAllIds(values);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TagItem();
                }
                case IS_INITIALIZED: {
                    // No required fields, and nested messages have none either.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    labels_.makeImmutable();
                    ids_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    TagItem other = (TagItem) arg1;
                    timestamp_ = visitor.visitLong(
                            hasTimestamp(), timestamp_,
                            other.hasTimestamp(), other.timestamp_);
                    name_ = visitor.visitString(
                            hasName(), name_,
                            other.hasName(), other.name_);
                    flag_ = visitor.visitBoolean(
                            hasFlag(), flag_,
                            other.hasFlag(), other.flag_);
                    labels_ = visitor.visitList(labels_, other.labels_);
                    ids_ = visitor.visitLongList(ids_, other.ids_);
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
                                    timestamp_ = input.readInt64();
                                    break;
                                }
                                case 18: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    name_ = s;
                                    break;
                                }
                                case 24: {
                                    bitField0_ |= 0x00000004;
                                    flag_ = input.readBool();
                                    break;
                                }
                                case 34: {
                                    java.lang.String s = input.readString();
                                    if (!labels_.isModifiable()) {
                                        labels_ =
                                                GeneratedMessageLite.mutableCopy(labels_);
                                    }
                                    labels_.add(s);
                                    break;
                                }
                                case 40: {
                                    if (!ids_.isModifiable()) {
                                        ids_ =
                                                GeneratedMessageLite.mutableCopy(ids_);
                                    }
                                    ids_.addLong(input.readInt64());
                                    break;
                                }
                                case 42: {
                                    int length = input.readRawVarint32();
                                    int limit = input.pushLimit(length);
                                    if (!ids_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                        ids_ =
                                                GeneratedMessageLite.mutableCopy(ids_);
                                    }
                                    while (input.getBytesUntilLimit() > 0) {
                                        ids_.addLong(input.readInt64());
                                    }
                                    input.popLimit(limit);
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
                        synchronized (TagItem.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<TagItem>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final TagItem DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new TagItem();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static TagItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<TagItem> PARSER;

        public static Parser<TagItem> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface TagResponseOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Upload of a collected feed (ApiClient.uploadCollect); answered by AckResponse.
     */
    public static final class TagResponse extends
            GeneratedMessageLite<TagResponse, TagResponse.Builder> implements
            TagResponseOrBuilder {
        private TagResponse() {
            name_ = "";
            label_ = "";
            items_ = emptyProtobufList();
        }

        private int bitField0_;
        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        private long timestamp_;

        /**
         * <code>optional int64 timestamp = 1;</code>
         */
        public boolean hasTimestamp() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public long getTimestamp() {
            return timestamp_;
        }

        private void setTimestamp(long value) {
            bitField0_ |= 0x00000001;
            timestamp_ = value;
        }

        public static final int NAME_FIELD_NUMBER = 2;
        private java.lang.String name_;

        /**
         * <code>optional string name = 2;</code>
         */
        public boolean hasName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public java.lang.String getName() {
            return name_;
        }

        private void setName(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            name_ = value;
        }

        public static final int LABEL_FIELD_NUMBER = 3;
        private java.lang.String label_;

        /**
         * <code>optional string label = 3;</code>
         */
        public boolean hasLabel() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public java.lang.String getLabel() {
            return label_;
        }

        private void setLabel(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            label_ = value;
        }

        public static final int ITEMS_FIELD_NUMBER = 4;
        private Internal.ProtobufList<TagItem> items_;

        /**
         * <code>repeated TagItem items = 4;</code>
         */
        public java.util.List<TagItem> getItemsList() {
            return items_;
        }

        public int getItemsCount() {
            return items_.size();
        }

        public TagItem getItems(int index) {
            return items_.get(index);
        }

        private void ensureItemsIsMutable() {
            if (!items_.isModifiable()) {
                items_ =
                        GeneratedMessageLite.mutableCopy(items_);
            }
        }

        private void addItems(TagItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items_.add(value);
        }

        private void addItems(TagItem.Builder builderForValue) {
            ensureItemsIsMutable();
            items_.add(builderForValue.build());
        }

        private void addAllItems(java.lang.Iterable<? extends TagItem> values) {
            ensureItemsIsMutable();
            AbstractMessageLite.addAll(
                    values, items_);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, timestamp_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getName());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getLabel());
            }
            for (int i = 0; i < items_.size(); i++) {
                output.writeMessage(4, items_.get(i));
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
                        .computeInt64Size(1, timestamp_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getName());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeStringSize(3, getLabel());
            }
            for (int i = 0; i < items_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(4, items_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static TagResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static TagResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TagResponse, Builder> implements
                TagResponseOrBuilder {
            // Construct using TagResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            public Builder setName(java.lang.String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            public Builder setLabel(java.lang.String value) {
                copyOnWrite();
                instance.setLabel(value);
                return this;
            }

            public Builder addItems(TagItem value) {
                copyOnWrite();
                instance.addItems(value);
                return this;
            }

            public Builder addItems(TagItem.Builder builderForValue) {
                copyOnWrite();
                instance.addItems(builderForValue);
                return this;
            }

            public Builder addAllItems(
                    java.lang.Iterable<? extends TagItem> values) {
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
                    return new TagResponse();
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
                    TagResponse other = (TagResponse) arg1;
                    timestamp_ = visitor.visitLong(
                            hasTimestamp(), timestamp_,
                            other.hasTimestamp(), other.timestamp_);
                    name_ = visitor.visitString(
                            hasName(), name_,
                            other.hasName(), other.name_);
                    label_ = visitor.visitString(
                            hasLabel(), label_,
                            other.hasLabel(), other.label_);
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
                                    timestamp_ = input.readInt64();
                                    break;
                                }
                                case 18: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    name_ = s;
                                    break;
                                }
                                case 26: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    label_ = s;
                                    break;
                                }
                                case 34: {
                                    if (!items_.isModifiable()) {
                                        items_ =
                                                GeneratedMessageLite.mutableCopy(items_);
                                    }
                                    items_.add(
                                            input.readMessage(TagItem.parser(), extensionRegistry));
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
                        synchronized (TagResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<TagResponse>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final TagResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new TagResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static TagResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<TagResponse> PARSER;

        public static Parser<TagResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AckResponseOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Reply to TagResponse: flag is true when the server stored the upload.
     */
    public static final class AckResponse extends
            GeneratedMessageLite<AckResponse, AckResponse.Builder> implements
            AckResponseOrBuilder {
        private AckResponse() {
        }

        private int bitField0_;
        public static final int FLAG_FIELD_NUMBER = 1;
        private boolean flag_;

        /**
         * <code>optional bool flag = 1;</code>
         */
        public boolean hasFlag() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean getFlag() {
            return flag_;
        }

        private void setFlag(boolean value) {
            bitField0_ |= 0x00000001;
            flag_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBool(1, flag_);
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
                        .computeBoolSize(1, flag_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static AckResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static AckResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AckResponse, Builder> implements
                AckResponseOrBuilder {
            // Construct using AckResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setFlag(boolean value) {
                copyOnWrite();
                instance.setFlag(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AckResponse();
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
                    AckResponse other = (AckResponse) arg1;
                    flag_ = visitor.visitBoolean(
                            hasFlag(), flag_,
                            other.hasFlag(), other.flag_);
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
                                    flag_ = input.readBool();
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
                        synchronized (AckResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<AckResponse>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final AckResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new AckResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static AckResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AckResponse> PARSER;

        public static Parser<AckResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CollectQueryOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Query for collected feeds (ApiClient.fetchCollects). flag is set instead of ids when the
     * caller asks for all ids.
     */
    public static final class CollectQuery extends
            GeneratedMessageLite<CollectQuery, CollectQuery.Builder> implements
            CollectQueryOrBuilder {
        private CollectQuery() {
            name_ = "";
            value_ = "";
            ids_ = emptyLongList();
        }

        private int bitField0_;
        public static final int NAME_FIELD_NUMBER = 1;
        private java.lang.String name_;

        /**
         * <code>optional string name = 1;</code>
         */
        public boolean hasName() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public java.lang.String getName() {
            return name_;
        }

        private void setName(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            name_ = value;
        }

        public static final int ID_FIELD_NUMBER = 2;
        private long id_;

        /**
         * <code>optional int64 id = 2;</code>
         */
        public boolean hasId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public long getId() {
            return id_;
        }

        private void setId(long value) {
            bitField0_ |= 0x00000002;
            id_ = value;
        }

        public static final int VALUE_FIELD_NUMBER = 3;
        private java.lang.String value_;

        /**
         * <code>optional string value = 3;</code>
         */
        public boolean hasValue() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public java.lang.String getValue() {
            return value_;
        }

        private void setValue(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            value_ = value;
        }

        public static final int FLAG_FIELD_NUMBER = 4;
        private boolean flag_;

        /**
         * <code>optional bool flag = 4;</code>
         */
        public boolean hasFlag() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public boolean getFlag() {
            return flag_;
        }

        private void setFlag(boolean value) {
            bitField0_ |= 0x00000008;
            flag_ = value;
        }

        public static final int IDS_FIELD_NUMBER = 5;
        private Internal.LongList ids_;

        /**
         * <code>repeated int64 ids = 5;</code>
         */
        public java.util.List<java.lang.Long> getIdsList() {
            return ids_;
        }

        public int getIdsCount() {
            return ids_.size();
        }

        public long getIds(int index) {
            return ids_.getLong(index);
        }

        private void ensureIdsIsMutable() {
            if (!ids_.isModifiable()) {
                ids_ =
                        GeneratedMessageLite.mutableCopy(ids_);
            }
        }

        private void addIds(long value) {
            ensureIdsIsMutable();
            ids_.addLong(value);
        }

        private void addAllIds(java.lang.Iterable<? extends java.lang.Long> values) {
            ensureIdsIsMutable();
            AbstractMessageLite.addAll(
                    values, ids_);
        }

        public static final int CODE_FIELD_NUMBER = 6;
        private int code_;

        /**
         * <code>optional int32 code = 6;</code>
         */
        public boolean hasCode() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public int getCode() {
            return code_;
        }

        private void setCode(int value) {
            bitField0_ |= 0x00000010;
            code_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getName());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, id_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getValue());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBool(4, flag_);
            }
            for (int i = 0; i < ids_.size(); i++) {
                output.writeInt64(5, ids_.getLong(i));
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(6, code_);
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
                        .computeStringSize(1, getName());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt64Size(2, id_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeStringSize(3, getValue());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBoolSize(4, flag_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < ids_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeInt64SizeNoTag(ids_.getLong(i));
                }
                size += dataSize;
                size += 1 * ids_.size();
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeInt32Size(6, code_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static CollectQuery parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static CollectQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CollectQuery, Builder> implements
                CollectQueryOrBuilder {
            // Construct using CollectQuery.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setName(java.lang.String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public Builder setValue(java.lang.String value) {
                copyOnWrite();
                instance.setValue(value);
                return this;
            }

            public Builder setFlag(boolean value) {
                copyOnWrite();
                instance.setFlag(value);
                return this;
            }

            public Builder addIds(long value) {
                copyOnWrite();
                instance.addIds(value);
                return this;
            }

            public Builder addAllIds(
                    java.lang.Iterable<? extends java.lang.Long> values) {
                copyOnWrite();
                instance.addAllIds(values);
                return this;
            }

            public Builder setCode(int value) {
                copyOnWrite();
                instance.setCode(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CollectQuery();
                }
                case IS_INITIALIZED: {
                    // No required fields, and nested messages have none either.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    ids_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    CollectQuery other = (CollectQuery) arg1;
                    name_ = visitor.visitString(
                            hasName(), name_,
                            other.hasName(), other.name_);
                    id_ = visitor.visitLong(
                            hasId(), id_,
                            other.hasId(), other.id_);
                    value_ = visitor.visitString(
                            hasValue(), value_,
                            other.hasValue(), other.value_);
                    flag_ = visitor.visitBoolean(
                            hasFlag(), flag_,
                            other.hasFlag(), other.flag_);
                    ids_ = visitor.visitLongList(ids_, other.ids_);
                    code_ = visitor.visitInt(
                            hasCode(), code_,
                            other.hasCode(), other.code_);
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
                                    name_ = s;
                                    break;
                                }
                                case 16: {
                                    bitField0_ |= 0x00000002;
                                    id_ = input.readInt64();
                                    break;
                                }
                                case 26: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    value_ = s;
                                    break;
                                }
                                case 32: {
                                    bitField0_ |= 0x00000008;
                                    flag_ = input.readBool();
                                    break;
                                }
                                case 40: {
                                    if (!ids_.isModifiable()) {
                                        ids_ =
                                                GeneratedMessageLite.mutableCopy(ids_);
                                    }
                                    ids_.addLong(input.readInt64());
                                    break;
                                }
                                case 42: {
                                    int length = input.readRawVarint32();
                                    int limit = input.pushLimit(length);
                                    if (!ids_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                        ids_ =
                                                GeneratedMessageLite.mutableCopy(ids_);
                                    }
                                    while (input.getBytesUntilLimit() > 0) {
                                        ids_.addLong(input.readInt64());
                                    }
                                    input.popLimit(limit);
                                    break;
                                }
                                case 48: {
                                    bitField0_ |= 0x00000010;
                                    code_ = input.readInt32();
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
                        synchronized (CollectQuery.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<CollectQuery>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final CollectQuery DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new CollectQuery();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static CollectQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CollectQuery> PARSER;

        public static Parser<CollectQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CollectInfoResponseOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Reply to CollectQuery.
     */
    public static final class CollectInfoResponse extends
            GeneratedMessageLite<CollectInfoResponse, CollectInfoResponse.Builder> implements
            CollectInfoResponseOrBuilder {
        private CollectInfoResponse() {
            items_ = emptyProtobufList();
        }

        private Internal.ProtobufList<FeedsProtos.FeedItem> items_;

        public java.util.List<FeedsProtos.FeedItem> getItemsList() {
            return items_;
        }

        public int getItemsCount() {
            return items_.size();
        }

        public FeedsProtos.FeedItem getItems(int index) {
            return items_.get(index);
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

        public static CollectInfoResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static CollectInfoResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CollectInfoResponse, Builder> implements
                CollectInfoResponseOrBuilder {
            // Construct using CollectInfoResponse.newBuilder()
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
                    return new CollectInfoResponse();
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
                    CollectInfoResponse other = (CollectInfoResponse) arg1;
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
                                            input.readMessage(FeedsProtos.FeedItem.parser(), extensionRegistry));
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
                        synchronized (CollectInfoResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<CollectInfoResponse>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final CollectInfoResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new CollectInfoResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static CollectInfoResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CollectInfoResponse> PARSER;

        public static Parser<CollectInfoResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CollectRequestOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Adds (flag true) or removes a collected item under a tag (ApiClient.uploadCollectItem).
     */
    public static final class CollectRequest extends
            GeneratedMessageLite<CollectRequest, CollectRequest.Builder> implements
            CollectRequestOrBuilder {
        private CollectRequest() {
            name_ = "";
            tag_ = "";
            keys_ = emptyProtobufList();
        }

        private int bitField0_;
        public static final int NAME_FIELD_NUMBER = 1;
        private java.lang.String name_;

        /**
         * <code>optional string name = 1;</code>
         */
        public boolean hasName() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public java.lang.String getName() {
            return name_;
        }

        private void setName(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            name_ = value;
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private long timestamp_;

        /**
         * <code>optional int64 timestamp = 2;</code>
         */
        public boolean hasTimestamp() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public long getTimestamp() {
            return timestamp_;
        }

        private void setTimestamp(long value) {
            bitField0_ |= 0x00000002;
            timestamp_ = value;
        }

        public static final int TAG_FIELD_NUMBER = 3;
        private java.lang.String tag_;

        /**
         * <code>optional string tag = 3;</code>
         */
        public boolean hasTag() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public java.lang.String getTag() {
            return tag_;
        }

        private void setTag(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            tag_ = value;
        }

        public static final int KEYS_FIELD_NUMBER = 4;
        private Internal.ProtobufList<java.lang.String> keys_;

        /**
         * <code>repeated string keys = 4;</code>
         */
        public java.util.List<java.lang.String> getKeysList() {
            return keys_;
        }

        public int getKeysCount() {
            return keys_.size();
        }

        public java.lang.String getKeys(int index) {
            return keys_.get(index);
        }

        private void ensureKeysIsMutable() {
            if (!keys_.isModifiable()) {
                keys_ =
                        GeneratedMessageLite.mutableCopy(keys_);
            }
        }

        private void addKeys(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureKeysIsMutable();
            keys_.add(value);
        }

        private void addAllKeys(java.lang.Iterable<java.lang.String> values) {
            ensureKeysIsMutable();
            AbstractMessageLite.addAll(
                    values, keys_);
        }

        public static final int FLAG_FIELD_NUMBER = 5;
        private boolean flag_;

        /**
         * <code>optional bool flag = 5;</code>
         */
        public boolean hasFlag() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public boolean getFlag() {
            return flag_;
        }

        private void setFlag(boolean value) {
            bitField0_ |= 0x00000008;
            flag_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getName());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, timestamp_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getTag());
            }
            for (int i = 0; i < keys_.size(); i++) {
                output.writeString(4, keys_.get(i));
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBool(5, flag_);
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
                        .computeStringSize(1, getName());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt64Size(2, timestamp_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeStringSize(3, getTag());
            }
            {
                int dataSize = 0;
                for (int i = 0; i < keys_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeStringSizeNoTag(keys_.get(i));
                }
                size += dataSize;
                size += 1 * keys_.size();
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBoolSize(5, flag_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static CollectRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static CollectRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CollectRequest, Builder> implements
                CollectRequestOrBuilder {
            // Construct using CollectRequest.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setName(java.lang.String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            public Builder setTag(java.lang.String value) {
                copyOnWrite();
                instance.setTag(value);
                return this;
            }

            public Builder addKeys(java.lang.String value) {
                copyOnWrite();
                instance.addKeys(value);
                return this;
            }

            public Builder addAllKeys(
                    java.lang.Iterable<java.lang.String> values) {
                copyOnWrite();
                instance.addAllKeys(values);
                return this;
            }

            public Builder setFlag(boolean value) {
                copyOnWrite();
                instance.setFlag(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CollectRequest();
                }
                case IS_INITIALIZED: {
                    // No required fields, and nested messages have none either.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    keys_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    CollectRequest other = (CollectRequest) arg1;
                    name_ = visitor.visitString(
                            hasName(), name_,
                            other.hasName(), other.name_);
                    timestamp_ = visitor.visitLong(
                            hasTimestamp(), timestamp_,
                            other.hasTimestamp(), other.timestamp_);
                    tag_ = visitor.visitString(
                            hasTag(), tag_,
                            other.hasTag(), other.tag_);
                    keys_ = visitor.visitList(keys_, other.keys_);
                    flag_ = visitor.visitBoolean(
                            hasFlag(), flag_,
                            other.hasFlag(), other.flag_);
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
                                    name_ = s;
                                    break;
                                }
                                case 16: {
                                    bitField0_ |= 0x00000002;
                                    timestamp_ = input.readInt64();
                                    break;
                                }
                                case 26: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    tag_ = s;
                                    break;
                                }
                                case 34: {
                                    java.lang.String s = input.readString();
                                    if (!keys_.isModifiable()) {
                                        keys_ =
                                                GeneratedMessageLite.mutableCopy(keys_);
                                    }
                                    keys_.add(s);
                                    break;
                                }
                                case 40: {
                                    bitField0_ |= 0x00000008;
                                    flag_ = input.readBool();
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
                        synchronized (CollectRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<CollectRequest>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final CollectRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new CollectRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static CollectRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CollectRequest> PARSER;

        public static Parser<CollectRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UploadResultOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Reply to CollectRequest.
     */
    public static final class UploadResult extends
            GeneratedMessageLite<UploadResult, UploadResult.Builder> implements
            UploadResultOrBuilder {
        private UploadResult() {
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static UploadResult parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UploadResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UploadResult, Builder> implements
                UploadResultOrBuilder {
            // Construct using UploadResult.newBuilder()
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
                    return new UploadResult();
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
                    UploadResult other = (UploadResult) arg1;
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
                        synchronized (UploadResult.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<UploadResult>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final UploadResult DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new UploadResult();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static UploadResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<UploadResult> PARSER;

        public static Parser<UploadResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface TagRequestOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Asks for the server ids of label names (ApiClient.fetchCollectsByIds).
     */
    public static final class TagRequest extends
            GeneratedMessageLite<TagRequest, TagRequest.Builder> implements
            TagRequestOrBuilder {
        private TagRequest() {
            name_ = "";
            names_ = emptyProtobufList();
        }

        private int bitField0_;
        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        private long timestamp_;

        /**
         * <code>optional int64 timestamp = 1;</code>
         */
        public boolean hasTimestamp() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public long getTimestamp() {
            return timestamp_;
        }

        private void setTimestamp(long value) {
            bitField0_ |= 0x00000001;
            timestamp_ = value;
        }

        public static final int NAME_FIELD_NUMBER = 2;
        private java.lang.String name_;

        /**
         * <code>optional string name = 2;</code>
         */
        public boolean hasName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public java.lang.String getName() {
            return name_;
        }

        private void setName(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            name_ = value;
        }

        public static final int NAMES_FIELD_NUMBER = 3;
        private Internal.ProtobufList<java.lang.String> names_;

        /**
         * <code>repeated string names = 3;</code>
         */
        public java.util.List<java.lang.String> getNamesList() {
            return names_;
        }

        public int getNamesCount() {
            return names_.size();
        }

        public java.lang.String getNames(int index) {
            return names_.get(index);
        }

        private void ensureNamesIsMutable() {
            if (!names_.isModifiable()) {
                names_ =
                        GeneratedMessageLite.mutableCopy(names_);
            }
        }

        private void addNames(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNamesIsMutable();
            names_.add(value);
        }

        private void addAllNames(java.lang.Iterable<java.lang.String> values) {
            ensureNamesIsMutable();
            AbstractMessageLite.addAll(
                    values, names_);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, timestamp_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getName());
            }
            for (int i = 0; i < names_.size(); i++) {
                output.writeString(3, names_.get(i));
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
                        .computeInt64Size(1, timestamp_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getName());
            }
            {
                int dataSize = 0;
                for (int i = 0; i < names_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeStringSizeNoTag(names_.get(i));
                }
                size += dataSize;
                size += 1 * names_.size();
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static TagRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static TagRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TagRequest, Builder> implements
                TagRequestOrBuilder {
            // Construct using TagRequest.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            public Builder setName(java.lang.String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            public Builder addNames(java.lang.String value) {
                copyOnWrite();
                instance.addNames(value);
                return this;
            }

            public Builder addAllNames(
                    java.lang.Iterable<java.lang.String> values) {
                copyOnWrite();
                instance.addAllNames(values);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TagRequest();
                }
                case IS_INITIALIZED: {
                    // No required fields, and nested messages have none either.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    names_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    TagRequest other = (TagRequest) arg1;
                    timestamp_ = visitor.visitLong(
                            hasTimestamp(), timestamp_,
                            other.hasTimestamp(), other.timestamp_);
                    name_ = visitor.visitString(
                            hasName(), name_,
                            other.hasName(), other.name_);
                    names_ = visitor.visitList(names_, other.names_);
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
                                    timestamp_ = input.readInt64();
                                    break;
                                }
                                case 18: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    name_ = s;
                                    break;
                                }
                                case 26: {
                                    java.lang.String s = input.readString();
                                    if (!names_.isModifiable()) {
                                        names_ =
                                                GeneratedMessageLite.mutableCopy(names_);
                                    }
                                    names_.add(s);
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
                        synchronized (TagRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<TagRequest>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final TagRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new TagRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static TagRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<TagRequest> PARSER;

        public static Parser<TagRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface TagListOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Reply to TagRequest: ids.get(i) is the server id of names.get(i), so both lists have the
     * same length and order.
     */
    public static final class TagList extends
            GeneratedMessageLite<TagList, TagList.Builder> implements
            TagListOrBuilder {
        private TagList() {
            ids_ = emptyLongList();
            names_ = emptyProtobufList();
        }

        public static final int IDS_FIELD_NUMBER = 1;
        private Internal.LongList ids_;

        /**
         * <code>repeated int64 ids = 1;</code>
         */
        public java.util.List<java.lang.Long> getIdsList() {
            return ids_;
        }

        public int getIdsCount() {
            return ids_.size();
        }

        public long getIds(int index) {
            return ids_.getLong(index);
        }

        private void ensureIdsIsMutable() {
            if (!ids_.isModifiable()) {
                ids_ =
                        GeneratedMessageLite.mutableCopy(ids_);
            }
        }

        private void addIds(long value) {
            ensureIdsIsMutable();
            ids_.addLong(value);
        }

        private void addAllIds(java.lang.Iterable<? extends java.lang.Long> values) {
            ensureIdsIsMutable();
            AbstractMessageLite.addAll(
                    values, ids_);
        }

        public static final int NAMES_FIELD_NUMBER = 2;
        private Internal.ProtobufList<java.lang.String> names_;

        /**
         * <code>repeated string names = 2;</code>
         */
        public java.util.List<java.lang.String> getNamesList() {
            return names_;
        }

        public int getNamesCount() {
            return names_.size();
        }

        public java.lang.String getNames(int index) {
            return names_.get(index);
        }

        private void ensureNamesIsMutable() {
            if (!names_.isModifiable()) {
                names_ =
                        GeneratedMessageLite.mutableCopy(names_);
            }
        }

        private void addNames(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNamesIsMutable();
            names_.add(value);
        }

        private void addAllNames(java.lang.Iterable<java.lang.String> values) {
            ensureNamesIsMutable();
            AbstractMessageLite.addAll(
                    values, names_);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            for (int i = 0; i < ids_.size(); i++) {
                output.writeInt64(1, ids_.getLong(i));
            }
            for (int i = 0; i < names_.size(); i++) {
                output.writeString(2, names_.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            {
                int dataSize = 0;
                for (int i = 0; i < ids_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeInt64SizeNoTag(ids_.getLong(i));
                }
                size += dataSize;
                size += 1 * ids_.size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < names_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeStringSizeNoTag(names_.get(i));
                }
                size += dataSize;
                size += 1 * names_.size();
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static TagList parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static TagList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TagList, Builder> implements
                TagListOrBuilder {
            // Construct using TagList.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder addIds(long value) {
                copyOnWrite();
                instance.addIds(value);
                return this;
            }

            public Builder addAllIds(
                    java.lang.Iterable<? extends java.lang.Long> values) {
                copyOnWrite();
                instance.addAllIds(values);
                return this;
            }

            public Builder addNames(java.lang.String value) {
                copyOnWrite();
                instance.addNames(value);
                return this;
            }

            public Builder addAllNames(
                    java.lang.Iterable<java.lang.String> values) {
                copyOnWrite();
                instance.addAllNames(values);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TagList();
                }
                case IS_INITIALIZED: {
                    // No required fields, and nested messages have none either.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    ids_.makeImmutable();
                    names_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    TagList other = (TagList) arg1;
                    ids_ = visitor.visitLongList(ids_, other.ids_);
                    names_ = visitor.visitList(names_, other.names_);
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
                                    if (!ids_.isModifiable()) {
                                        ids_ =
                                                GeneratedMessageLite.mutableCopy(ids_);
                                    }
                                    ids_.addLong(input.readInt64());
                                    break;
                                }
                                case 10: {
                                    int length = input.readRawVarint32();
                                    int limit = input.pushLimit(length);
                                    if (!ids_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                        ids_ =
                                                GeneratedMessageLite.mutableCopy(ids_);
                                    }
                                    while (input.getBytesUntilLimit() > 0) {
                                        ids_.addLong(input.readInt64());
                                    }
                                    input.popLimit(limit);
                                    break;
                                }
                                case 18: {
                                    java.lang.String s = input.readString();
                                    if (!names_.isModifiable()) {
                                        names_ =
                                                GeneratedMessageLite.mutableCopy(names_);
                                    }
                                    names_.add(s);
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
                        synchronized (TagList.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<TagList>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final TagList DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new TagList();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static TagList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<TagList> PARSER;

        public static Parser<TagList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CollectTagOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Asks for the collect status list (ApiClient.fetchCollectStatus).
     */
    public static final class CollectTag extends
            GeneratedMessageLite<CollectTag, CollectTag.Builder> implements
            CollectTagOrBuilder {
        private CollectTag() {
            name_ = "";
        }

        private int bitField0_;
        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        private long timestamp_;

        /**
         * <code>optional int64 timestamp = 1;</code>
         */
        public boolean hasTimestamp() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public long getTimestamp() {
            return timestamp_;
        }

        private void setTimestamp(long value) {
            bitField0_ |= 0x00000001;
            timestamp_ = value;
        }

        public static final int NAME_FIELD_NUMBER = 2;
        private java.lang.String name_;

        /**
         * <code>optional string name = 2;</code>
         */
        public boolean hasName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public java.lang.String getName() {
            return name_;
        }

        private void setName(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            name_ = value;
        }

        public static final int COUNT_FIELD_NUMBER = 3;
        private int count_;

        /**
         * <code>optional int32 count = 3;</code>
         */
        public boolean hasCount() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public int getCount() {
            return count_;
        }

        private void setCount(int value) {
            bitField0_ |= 0x00000004;
            count_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, timestamp_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getName());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, count_);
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
                        .computeInt64Size(1, timestamp_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getName());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt32Size(3, count_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static CollectTag parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static CollectTag parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CollectTag, Builder> implements
                CollectTagOrBuilder {
            // Construct using CollectTag.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            public Builder setName(java.lang.String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            public Builder setCount(int value) {
                copyOnWrite();
                instance.setCount(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CollectTag();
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
                    CollectTag other = (CollectTag) arg1;
                    timestamp_ = visitor.visitLong(
                            hasTimestamp(), timestamp_,
                            other.hasTimestamp(), other.timestamp_);
                    name_ = visitor.visitString(
                            hasName(), name_,
                            other.hasName(), other.name_);
                    count_ = visitor.visitInt(
                            hasCount(), count_,
                            other.hasCount(), other.count_);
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
                                    timestamp_ = input.readInt64();
                                    break;
                                }
                                case 18: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    name_ = s;
                                    break;
                                }
                                case 24: {
                                    bitField0_ |= 0x00000004;
                                    count_ = input.readInt32();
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
                        synchronized (CollectTag.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<CollectTag>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final CollectTag DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new CollectTag();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static CollectTag getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CollectTag> PARSER;

        public static Parser<CollectTag> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CollectInfoListOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Reply to CollectTag.
     */
    public static final class CollectInfoList extends
            GeneratedMessageLite<CollectInfoList, CollectInfoList.Builder> implements
            CollectInfoListOrBuilder {
        private CollectInfoList() {
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static CollectInfoList parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static CollectInfoList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CollectInfoList, Builder> implements
                CollectInfoListOrBuilder {
            // Construct using CollectInfoList.newBuilder()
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
                    return new CollectInfoList();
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
                    CollectInfoList other = (CollectInfoList) arg1;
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
                        synchronized (CollectInfoList.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<CollectInfoList>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final CollectInfoList DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new CollectInfoList();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static CollectInfoList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CollectInfoList> PARSER;

        public static Parser<CollectInfoList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CollectIdListOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Asks for the detail of collected items by id (ApiClient.fetchCollectDetail).
     */
    public static final class CollectIdList extends
            GeneratedMessageLite<CollectIdList, CollectIdList.Builder> implements
            CollectIdListOrBuilder {
        private CollectIdList() {
            name_ = "";
            ids_ = emptyLongList();
        }

        private int bitField0_;
        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        private long timestamp_;

        /**
         * <code>optional int64 timestamp = 1;</code>
         */
        public boolean hasTimestamp() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public long getTimestamp() {
            return timestamp_;
        }

        private void setTimestamp(long value) {
            bitField0_ |= 0x00000001;
            timestamp_ = value;
        }

        public static final int NAME_FIELD_NUMBER = 2;
        private java.lang.String name_;

        /**
         * <code>optional string name = 2;</code>
         */
        public boolean hasName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public java.lang.String getName() {
            return name_;
        }

        private void setName(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            name_ = value;
        }

        public static final int IDS_FIELD_NUMBER = 3;
        private Internal.LongList ids_;

        /**
         * <code>repeated int64 ids = 3;</code>
         */
        public java.util.List<java.lang.Long> getIdsList() {
            return ids_;
        }

        public int getIdsCount() {
            return ids_.size();
        }

        public long getIds(int index) {
            return ids_.getLong(index);
        }

        private void ensureIdsIsMutable() {
            if (!ids_.isModifiable()) {
                ids_ =
                        GeneratedMessageLite.mutableCopy(ids_);
            }
        }

        private void addIds(long value) {
            ensureIdsIsMutable();
            ids_.addLong(value);
        }

        private void addAllIds(java.lang.Iterable<? extends java.lang.Long> values) {
            ensureIdsIsMutable();
            AbstractMessageLite.addAll(
                    values, ids_);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, timestamp_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getName());
            }
            for (int i = 0; i < ids_.size(); i++) {
                output.writeInt64(3, ids_.getLong(i));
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
                        .computeInt64Size(1, timestamp_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getName());
            }
            {
                int dataSize = 0;
                for (int i = 0; i < ids_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeInt64SizeNoTag(ids_.getLong(i));
                }
                size += dataSize;
                size += 1 * ids_.size();
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static CollectIdList parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static CollectIdList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CollectIdList, Builder> implements
                CollectIdListOrBuilder {
            // Construct using CollectIdList.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            public Builder setName(java.lang.String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            public Builder addIds(long value) {
                copyOnWrite();
                instance.addIds(value);
                return this;
            }

            public Builder addAllIds(
                    java.lang.Iterable<? extends java.lang.Long> values) {
                copyOnWrite();
                instance.addAllIds(values);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CollectIdList();
                }
                case IS_INITIALIZED: {
                    // No required fields, and nested messages have none either.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    ids_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    CollectIdList other = (CollectIdList) arg1;
                    timestamp_ = visitor.visitLong(
                            hasTimestamp(), timestamp_,
                            other.hasTimestamp(), other.timestamp_);
                    name_ = visitor.visitString(
                            hasName(), name_,
                            other.hasName(), other.name_);
                    ids_ = visitor.visitLongList(ids_, other.ids_);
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
                                    timestamp_ = input.readInt64();
                                    break;
                                }
                                case 18: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    name_ = s;
                                    break;
                                }
                                case 24: {
                                    if (!ids_.isModifiable()) {
                                        ids_ =
                                                GeneratedMessageLite.mutableCopy(ids_);
                                    }
                                    ids_.addLong(input.readInt64());
                                    break;
                                }
                                case 26: {
                                    int length = input.readRawVarint32();
                                    int limit = input.pushLimit(length);
                                    if (!ids_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                        ids_ =
                                                GeneratedMessageLite.mutableCopy(ids_);
                                    }
                                    while (input.getBytesUntilLimit() > 0) {
                                        ids_.addLong(input.readInt64());
                                    }
                                    input.popLimit(limit);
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
                        synchronized (CollectIdList.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<CollectIdList>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final CollectIdList DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new CollectIdList();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static CollectIdList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CollectIdList> PARSER;

        public static Parser<CollectIdList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CollectStatusOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Reply to CollectIdList.
     */
    public static final class CollectStatus extends
            GeneratedMessageLite<CollectStatus, CollectStatus.Builder> implements
            CollectStatusOrBuilder {
        private CollectStatus() {
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static CollectStatus parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static CollectStatus parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CollectStatus, Builder> implements
                CollectStatusOrBuilder {
            // Construct using CollectStatus.newBuilder()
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
                    return new CollectStatus();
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
                    CollectStatus other = (CollectStatus) arg1;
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
                        synchronized (CollectStatus.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<CollectStatus>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final CollectStatus DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new CollectStatus();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static CollectStatus getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CollectStatus> PARSER;

        public static Parser<CollectStatus> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
