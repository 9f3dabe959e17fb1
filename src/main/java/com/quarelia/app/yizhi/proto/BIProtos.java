/*
 * Defines four lite protocol buffer message types and their enums. BIReport carries string fields,
 * a millisecond timestamp and a repeated list of BIEntity records. BIEntity holds three enum
 * fields, two byte fields and a timestamp, BIRawBatch is a bare list of byte strings, and BIToggle
 * holds one boolean. Each message is changed only through its nested builder, which copies the
 * instance before every setter, and is read through parser(), whose loop in dynamicMethod
 * dispatches on wire tags. Field presence lives in a bitField0_ word that writeTo,
 * getSerializedSize, merging and the initialization check all read, and each type's frozen
 * DEFAULT_INSTANCE seeds its builders and parser.
 */
package com.quarelia.app.yizhi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

/**
 * Holder class with no state of its own; it only groups the message types, their marker interfaces
 * and the Action enum under one outer name.
 */
public final class BIProtos {

    /**
     * List-only message: field 1 is a repeated bytes field, and each element is written as its own
     * tagged entry. It has no required fields, so its initialization check passes for any content,
     * including an empty list.
     */
    public static final class BIRawBatch extends GeneratedMessageLite<BIRawBatch, BIRawBatch.BIRawBatchBuilder> implements BIRawBatchOrBuilder {
        /**
         * Created lazily on the first GET_PARSER request. The field is volatile so that the
         * double-checked locking in that case publishes a fully built parser to other threads.
         */
        private static volatile Parser<BIRawBatch> PARSER;
        /**
         * Shared empty instance. The static block below freezes it, and it is the starting point
         * for every builder and the template the parser copies.
         */
        private static final BIRawBatch DEFAULT_INSTANCE = new BIRawBatch();
        /**
         * Starts as the library's shared empty list, which cannot be modified, so every add must
         * first go through a private mutable copy.
         */
        private Internal.ProtobufList<ByteString> items = GeneratedMessageLite.emptyProtobufList();

        private BIRawBatch() {
        }

        /**
         * Returns the backing list itself rather than a copy. After MAKE_IMMUTABLE has run on this
         * message the list rejects changes, so callers cannot alter a built message through this
         * view.
         */
        public List<ByteString> getItemsList() {
            return this.items;
        }

        /**
         * Copy on first write: replaces a shared or frozen list with a private modifiable copy, so
         * adding never alters the empty default list or a list another message still points at.
         */
        private void ensureItemsIsMutable() {
            if (!this.items.isModifiable()) {
                this.items = GeneratedMessageLite.mutableCopy(this.items);
            }
        }

        /**
         * Reached only through the builder after it has copied the instance. Null is rejected
         * before the list is touched, so a failed call leaves the message unchanged.
         */
        private void addItems(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensureItemsIsMutable();
                this.items.add(value);
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes each element under field 1 with the length-delimited wire type, in list
            // order. An empty list writes nothing for the field, so an empty and an absent list
            // read back the same.
            for(int i = 0; i < this.items.size(); ++i) {
                output.writeBytes(1, this.items.get(i));
            }

            // Fields met while parsing that this type does not know are written back unchanged
            // after the known ones, so they survive a parse and reserialize.
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed; any other value is the cached result of an earlier
            // call, valid only while the message is not changed afterwards.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;

            int i;
            // Sums each element's payload size including its length prefix, but not its tag; tags
            // are added in one step below.
            for(i = 0; i < this.items.size(); ++i) {
                size += CodedOutputStream.computeBytesSizeNoTag(this.items.get(i));
            }

            // Adds one tag byte per element, because field 1 with wire type 2 encodes as the
            // single byte 10. For two items of 3 and 200 bytes the loop gives (1 + 3) + (2 + 200)
            // = 206, plus 2 tag bytes, so 208 before unknown fields.
            size = size + 0 + this.getItemsList().size() * 1;
            // The loop counter is reused to hold the final total, which includes unknown fields
            // and is cached for later calls.
            i = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = i;
            return i;
        }

        /**
         * Builders start from the frozen default instance; the builder's first setter call copies
         * it, so the default itself is never changed.
         */
        public static BIRawBatch.BIRawBatchBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Object result;
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    result = new BIRawBatch();
                    break;
                // A non-null answer means initialized. With no required fields this type answers
                // non-null unconditionally and needs no memo byte, unlike the other types.
                case IS_INITIALIZED:
                    result = DEFAULT_INSTANCE;
                    break;
                case MAKE_IMMUTABLE:
                    // Freezes the repeated list so that a built message, and any list it shares
                    // with a builder, cannot be changed later.
                    this.items.makeImmutable();
                    result = null;
                    break;
                case NEW_BUILDER:
                    result = new BIRawBatch.BIRawBatchBuilder();
                    break;
                case VISIT:
                    // Field-by-field visit used for merging and comparing. When merging, visitList
                    // appends other's elements after this message's own, copying the list first if
                    // it is frozen.
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
                    BIProtos.BIRawBatch other = (BIProtos.BIRawBatch)arg1;
                    this.items = visitor.visitList(this.items, other.items);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }

                    result = this;
                    break;
                case MERGE_FROM_STREAM:
                    // Reads tag and value pairs until input ends (tag 0) or an end-group tag
                    // appears, appending each field 1 value in arrival order and sending anything
                    // else to the unknown fields.
                    CodedInputStream input = (CodedInputStream)arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            switch(tag) {
                            case 0:
                                done = true;
                                continue;
                            // Tag 10 is field number 1 shifted left by 3, plus wire type 2 for
                            // length-delimited bytes. The list is copied on first use here for the
                            // same reason as in ensureItemsIsMutable.
                            case 10:
                                if (!this.items.isModifiable()) {
                                    this.items = GeneratedMessageLite.mutableCopy(this.items);
                                }

                                this.items.add(input.readBytes());
                                continue;
                            default:
                                // parseUnknownField keeps the field among the unknown fields and
                                // returns false only on an end-group tag, which ends this message.
                                if (!this.parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                continue;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors leave as unchecked exceptions that carry the partly
                            // filled message, so a caller can still reach whatever was read before
                            // the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are first wrapped in the protocol buffer
                            // exception type, so callers meet the same exception type in both
                            // cases.
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    // parsing finished: fall through and answer with the default instance
                case GET_DEFAULT_INSTANCE:
                    result = DEFAULT_INSTANCE;
                    break;
                case GET_PARSER:
                    // Double-checked locking: the unlocked read skips the monitor once the parser
                    // exists, and the second read under the lock stops two racing threads from
                    // each creating one.
                    if (PARSER == null) {
                        synchronized(BIRawBatch.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    result = PARSER;
                    break;
                default:
                    // Any request this type does not handle ends here instead of returning a wrong
                    // object.
                    throw new UnsupportedOperationException();
            }

            return result;
        }

        static {
            // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in text
            // order. Freezing it keeps builders and parsers that start from it from changing the
            // shared instance.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Returns the lazily created parser by way of the GET_PARSER case above.
         */
        public static Parser<BIProtos.BIRawBatch> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Mutable companion to BIRawBatch. It holds its own copy of a message and edits that copy
         * in place until it is built.
         */
        public static final class BIRawBatchBuilder extends GeneratedMessageLite.Builder<BIProtos.BIRawBatch, BIRawBatch.BIRawBatchBuilder> implements BIRawBatchOrBuilder {
            private BIRawBatchBuilder() {
                super(BIRawBatch.DEFAULT_INSTANCE);
            }

            /**
             * copyOnWrite runs first so that a message already returned from build(), or the
             * shared default, is not changed by this add. A null value throws before anything is
             * added.
             */
            public BIRawBatch.BIRawBatchBuilder addItems(ByteString value) {
                this.copyOnWrite();
                this.instance.addItems(value);
                return this;
            }
        }
    }

    /**
     * Marker interface only; it declares no accessors of its own.
     */
    public interface BIRawBatchOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Report message with nine singular fields and one repeated BIEntity field, numbered 1 to 10.
     * Four singular fields and every nested entity must pass the initialization check in
     * dynamicMethod.
     */
    public static final class BIReport extends GeneratedMessageLite<BIReport, BIReport.Builder> implements BIReportOrBuilder {
        private static volatile Parser<BIReport> PARSER;
        private static final BIReport DEFAULT_INSTANCE = new BIReport();
        /**
         * Presence bits for the singular fields: 1 package name, 2 app name, 4 channel id, 8
         * device id, 16 session id, 32 user id, 64 page name, 128 timestamp, 256 extra. The
         * repeated entity field has no bit; its presence is its length.
         */
        private int bitField0_;
        /**
         * Defaults stay in place until a setter or the parser assigns a value. Getters on an unset
         * field return the default, so hasX is the only way to tell an unset field from a set one.
         */
        private String packageName_ = "";
        private String appName_ = "";
        private String channelId_ = "";
        private String deviceId_ = "";
        private String sessionId_ = "";
        private Internal.ProtobufList<BIEntity> entities_ = GeneratedMessageLite.emptyProtobufList();
        private String userId_ = "";
        private String pageName_ = "";
        private long timestampMillis_ = 0L;
        private String extra_ = "";
        /**
         * -1 means not yet checked, 0 means known incomplete, 1 means known complete; it is
         * written only when the caller asks for the answer to be cached.
         */
        private byte memoizedIsInitialized = -1;

        private BIReport() {
        }

        public boolean hasPackageName() {
            // Each hasX tests one presence bit. Bits are set by the matching setter, by parsing or
            // by merging, and nothing in this class clears them.
            return (this.bitField0_ & 1) == 1;
        }

        public String getPackageName() {
            return this.packageName_;
        }

        /**
         * Private, so only the builder reaches it after copying. A null value throws before the
         * presence bit is set, so a failed call leaves both bit and value unchanged; the other
         * string setters follow the same rule.
         */
        private void setPackageName(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 1;
                this.packageName_ = value;
            }
        }

        public boolean hasAppName() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getAppName() {
            return this.appName_;
        }

        private void setAppName(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 2;
                this.appName_ = value;
            }
        }

        public boolean hasChannelId() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getChannelId() {
            return this.channelId_;
        }

        private void setChannelId(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 4;
                this.channelId_ = value;
            }
        }

        public boolean hasDeviceId() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getDeviceId() {
            return this.deviceId_;
        }

        private void setDeviceId(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 8;
                this.deviceId_ = value;
            }
        }

        public boolean hasSessionId() {
            return (this.bitField0_ & 16) == 16;
        }

        public String getSessionId() {
            return this.sessionId_;
        }

        private void setSessionId(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 16;
                this.sessionId_ = value;
            }
        }

        public int getEntitiesCount() {
            // Zero both when no entity was added and when none was parsed; there is no separate
            // presence flag for the list.
            return this.entities_.size();
        }

        public BIEntity getEntities(int index) {
            // Indexes the backing list directly, so an index outside 0 to count minus one throws
            // IndexOutOfBoundsException.
            return this.entities_.get(index);
        }

        private void ensureEntitiesIsMutable() {
            // Copies the list before the first add, for the same reason as ensureItemsIsMutable in
            // BIRawBatch.
            if (!this.entities_.isModifiable()) {
                this.entities_ = GeneratedMessageLite.mutableCopy(this.entities_);
            }
        }

        private void addEntities(BIEntity value) {
            // Null entities are rejected before the list is copied or changed.
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensureEntitiesIsMutable();
                this.entities_.add(value);
            }
        }

        public boolean hasUserId() {
            return (this.bitField0_ & 32) == 32;
        }

        public String getUserId() {
            return this.userId_;
        }

        private void setUserId(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 32;
                this.userId_ = value;
            }
        }

        public boolean hasPageName() {
            return (this.bitField0_ & 64) == 64;
        }

        public String getPageName() {
            return this.pageName_;
        }

        private void setPageName(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 64;
                this.pageName_ = value;
            }
        }

        public boolean hasTimestampMillis() {
            return (this.bitField0_ & 128) == 128;
        }

        /**
         * A primitive needs no null check; any long, including zero or a negative value, is
         * accepted and sets bit 128.
         */
        private void setTimestampMillis(long value) {
            this.bitField0_ |= 128;
            this.timestampMillis_ = value;
        }

        public boolean hasExtra() {
            return (this.bitField0_ & 256) == 256;
        }

        public String getExtra() {
            return this.extra_;
        }

        private void setExtra(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 256;
                this.extra_ = value;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Set fields are written in ascending field-number order, with the entity list placed
            // between fields 5 and 7 so the output follows field numbers. Unset fields are skipped
            // entirely.
            if ((this.bitField0_ & 1) == 1) {
                output.writeString(1, this.getPackageName());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeString(2, this.getAppName());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeString(3, this.getChannelId());
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeString(4, this.getDeviceId());
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeString(5, this.getSessionId());
            }

            for(int i = 0; i < this.entities_.size(); ++i) {
                // Each entity is written under field 6 as a nested length-delimited message, one
                // entry per element in list order.
                output.writeMessage(6, this.entities_.get(i));
            }

            if ((this.bitField0_ & 32) == 32) {
                output.writeString(7, this.getUserId());
            }

            if ((this.bitField0_ & 64) == 64) {
                output.writeString(8, this.getPageName());
            }

            if ((this.bitField0_ & 128) == 128) {
                // Written as a plain int64 varint, so a negative timestamp takes 10 bytes on the
                // wire.
                output.writeInt64(9, this.timestampMillis_);
            }

            if ((this.bitField0_ & 256) == 256) {
                output.writeString(10, this.getExtra());
            }

            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Same caching rule as in BIRawBatch. Every branch below must mirror one in writeTo,
            // or the declared size and the bytes actually written would disagree.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // computeStringSize counts the tag, the length prefix and the UTF-8 bytes; for
                // "abc" under field 1 that is 1 + 1 + 3 = 5.
                size += CodedOutputStream.computeStringSize(1, this.getPackageName());
            }

            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeStringSize(2, this.getAppName());
            }

            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeStringSize(3, this.getChannelId());
            }

            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeStringSize(4, this.getDeviceId());
            }

            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeStringSize(5, this.getSessionId());
            }

            for(int i = 0; i < this.entities_.size(); ++i) {
                // computeMessageSize asks each entity for its own size, which that entity caches,
                // and adds the tag and the length prefix.
                size += CodedOutputStream.computeMessageSize(6, this.entities_.get(i));
            }

            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeStringSize(7, this.getUserId());
            }

            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeStringSize(8, this.getPageName());
            }

            if ((this.bitField0_ & 128) == 128) {
                // For a value of 1000 this counts 1 tag byte plus 2 varint bytes, 3 in all.
                size += CodedOutputStream.computeInt64Size(9, this.timestampMillis_);
            }

            if ((this.bitField0_ & 256) == 256) {
                size += CodedOutputStream.computeStringSize(10, this.getExtra());
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static BIReport.Builder newBuilder() {
            // Builders start from the frozen default, whose first setter call copies it before any
            // change.
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Object result;
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    result = new BIReport();
                    break;
                case IS_INITIALIZED:
                    // Answers whether package name, user id, page name and timestamp are all set
                    // and every entity passes its own check; a non-null answer means yes. The memo
                    // byte lets later calls skip the checks.
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == 1) {
                        result = DEFAULT_INSTANCE;
                        break;
                    }

                    if (isInitialized == 0) {
                        result = null;
                        break;
                    }

                    // arg0 says whether the answer may be cached; when it is false the checks run
                    // again on each call and the memo byte is left as it was.
                    boolean shouldMemoize = (Boolean)arg0;
                    // Checks stop at the first missing field, so their order only decides which
                    // test fails first, not the answer.
                    if (!this.hasPackageName()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }

                        result = null;
                        break;
                    }

                    if (!this.hasUserId()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }

                        result = null;
                        break;
                    }

                    if (!this.hasPageName()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }

                        result = null;
                        break;
                    }

                    if (!this.hasTimestampMillis()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }

                        result = null;
                        break;
                    }

                    // Each nested entity runs its own check, which may cache its own result; one
                    // incomplete entity makes the whole report incomplete.
                    for(int i = 0; i < this.getEntitiesCount(); ++i) {
                        if (!this.getEntities(i).isInitialized()) {
                            if (shouldMemoize) {
                                this.memoizedIsInitialized = 0;
                            }

                            result = null;
                            // Returns directly because a break here would only leave the for loop,
                            // not the switch, and would fall on to the success branch below.
                            return result;
                        }
                    }

                    if (shouldMemoize) {
                        this.memoizedIsInitialized = 1;
                    }

                    result = DEFAULT_INSTANCE;
                    break;
                case MAKE_IMMUTABLE:
                    // Only the entity list needs freezing, since String values cannot be changed
                    // in place.
                    this.entities_.makeImmutable();
                    result = null;
                    break;
                case NEW_BUILDER:
                    result = new BIReport.Builder();
                    break;
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
                    BIReport other = (BIReport)arg1;
                    // For each singular field the visitor receives both presence flags and both
                    // values; when merging it takes other's value where other has the field set
                    // and keeps this one otherwise.
                    this.packageName_ = visitor.visitString(this.hasPackageName(), this.packageName_, other.hasPackageName(), other.packageName_);
                    this.appName_ = visitor.visitString(this.hasAppName(), this.appName_, other.hasAppName(), other.appName_);
                    this.channelId_ = visitor.visitString(this.hasChannelId(), this.channelId_, other.hasChannelId(), other.channelId_);
                    this.deviceId_ = visitor.visitString(this.hasDeviceId(), this.deviceId_, other.hasDeviceId(), other.deviceId_);
                    this.sessionId_ = visitor.visitString(this.hasSessionId(), this.sessionId_, other.hasSessionId(), other.sessionId_);
                    // When merging, other's entities are appended after this report's own rather
                    // than replacing them.
                    this.entities_ = visitor.visitList(this.entities_, other.entities_);
                    this.userId_ = visitor.visitString(this.hasUserId(), this.userId_, other.hasUserId(), other.userId_);
                    this.pageName_ = visitor.visitString(this.hasPageName(), this.pageName_, other.hasPageName(), other.pageName_);
                    this.timestampMillis_ = visitor.visitLong(this.hasTimestampMillis(), this.timestampMillis_, other.hasTimestampMillis(), other.timestampMillis_);
                    this.extra_ = visitor.visitString(this.hasExtra(), this.extra_, other.hasExtra(), other.extra_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        // Presence bits are combined only for a merge, so afterwards a field
                        // counts as set if either side had it.
                        this.bitField0_ |= other.bitField0_;
                    }

                    result = this;
                    break;
                case MERGE_FROM_STREAM:
                    // Reads tag and value pairs; each known tag sets its presence bit and field,
                    // and a repeated tag for a singular field overwrites the earlier value, so the
                    // last occurrence wins.
                    CodedInputStream input = (CodedInputStream)arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            switch(tag) {
                            case 0:
                                done = true;
                                continue;
                            // A tag is the field number shifted left by 3 plus the wire type, so
                            // 10 is field 1 and 18 is field 2, both length-delimited.
                            case 10:
                                String s = input.readString();
                                this.bitField0_ |= 1;
                                this.packageName_ = s;
                                continue;
                            case 18:
                                s = input.readString();
                                this.bitField0_ |= 2;
                                this.appName_ = s;
                                continue;
                            case 26:
                                s = input.readString();
                                this.bitField0_ |= 4;
                                this.channelId_ = s;
                                continue;
                            case 34:
                                s = input.readString();
                                this.bitField0_ |= 8;
                                this.deviceId_ = s;
                                continue;
                            case 42:
                                s = input.readString();
                                this.bitField0_ |= 16;
                                this.sessionId_ = s;
                                continue;
                            case 50:
                                if (!this.entities_.isModifiable()) {
                                    this.entities_ = GeneratedMessageLite.mutableCopy(this.entities_);
                                }

                                // Each entity is parsed with BIEntity's own parser and appended in
                                // arrival order; readMessage bounds the nested read by its length
                                // prefix.
                                this.entities_.add(input.readMessage(BIEntity.parser(), extensionRegistry));
                                continue;
                            case 58:
                                s = input.readString();
                                this.bitField0_ |= 32;
                                this.userId_ = s;
                                continue;
                            case 66:
                                s = input.readString();
                                this.bitField0_ |= 64;
                                this.pageName_ = s;
                                continue;
                            // 72 is field 9 with wire type 0, a varint: (9 << 3) | 0.
                            case 72:
                                this.bitField0_ |= 128;
                                this.timestampMillis_ = input.readInt64();
                                continue;
                            // 82 is field 10 with wire type 2: (10 << 3) | 2.
                            case 82:
                                s = input.readString();
                                this.bitField0_ |= 256;
                                this.extra_ = s;
                                continue;
                            default:
                                if (!this.parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                continue;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    // parsing finished: fall through and answer with the default instance
                case GET_DEFAULT_INSTANCE:
                    result = DEFAULT_INSTANCE;
                    break;
                case GET_PARSER:
                    // Same lazy creation with double-checked locking as in BIRawBatch.
                    if (PARSER == null) {
                        synchronized(BIReport.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    result = PARSER;
                    break;
                default:
                    throw new UnsupportedOperationException();
            }

            return result;
        }

        static {
            // Freezes the shared default after it is assigned, for the same reason as in
            // BIRawBatch.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Parser<BIProtos.BIReport> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Mutable companion to BIReport. Every setter copies the instance first, then calls the
         * message's private setter, and returns the builder for chaining.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<BIProtos.BIReport, BIReport.Builder> implements BIReportOrBuilder {
            private Builder() {
                super(BIReport.DEFAULT_INSTANCE);
            }

            public BIReport.Builder setPackageName(String value) {
                this.copyOnWrite();
                this.instance.setPackageName(value);
                return this;
            }

            public BIReport.Builder setAppName(String value) {
                this.copyOnWrite();
                this.instance.setAppName(value);
                return this;
            }

            public BIReport.Builder setChannelId(String value) {
                this.copyOnWrite();
                this.instance.setChannelId(value);
                return this;
            }

            public BIReport.Builder setDeviceId(String value) {
                this.copyOnWrite();
                this.instance.setDeviceId(value);
                return this;
            }

            public BIReport.Builder setSessionId(String value) {
                this.copyOnWrite();
                this.instance.setSessionId(value);
                return this;
            }

            /**
             * Entities are appended, never replaced, so calling this twice with the same entity
             * stores it twice and writes it twice.
             */
            public BIReport.Builder addEntities(BIEntity value) {
                this.copyOnWrite();
                this.instance.addEntities(value);
                return this;
            }

            public BIReport.Builder setUserId(String value) {
                this.copyOnWrite();
                this.instance.setUserId(value);
                return this;
            }

            public BIReport.Builder setPageName(String value) {
                this.copyOnWrite();
                this.instance.setPageName(value);
                return this;
            }

            /**
             * The value is stored as given, with no unit conversion or range check.
             */
            public BIReport.Builder setTimestampMillis(long value) {
                this.copyOnWrite();
                this.instance.setTimestampMillis(value);
                return this;
            }

            public BIReport.Builder setExtra(String value) {
                this.copyOnWrite();
                this.instance.setExtra(value);
                return this;
            }
        }
    }

    public interface BIReportOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Entity message with six singular fields. Event type, payload, timestamp and encrypt type are
     * required by the initialization check; real-time type and metadata may be absent.
     */
    public static final class BIEntity extends GeneratedMessageLite<BIEntity, BIEntity.Builder> implements BIEntityOrBuilder {
        private static volatile Parser<BIEntity> PARSER;
        private static final BIEntity DEFAULT_INSTANCE = new BIEntity();
        /**
         * Presence bits: 1 event type, 2 payload, 4 timestamp, 8 real-time type, 16 encrypt type,
         * 32 metadata.
         */
        private int bitField0_;
        /**
         * Holds the enum's wire number, not the constant. The default 1 equals
         * NOTIFICATION_RECEIVED, so an unset event type still holds that number while hasEventType
         * stays false.
         */
        private int eventType_ = 1;
        private ByteString payload_;
        private long timestamp_;
        private int realTimeType_;
        private int encryptType_;
        private ByteString metadata_;
        private byte memoizedIsInitialized;

        /**
         * Sets the remaining defaults: empty byte strings, timestamp 0, real-time type 0 (WARM),
         * encrypt type 1 (ENCRYPT_TYPE_AES_RSA), and -1 for an initialization state not yet
         * checked.
         */
        private BIEntity() {
            this.payload_ = ByteString.EMPTY;
            this.timestamp_ = 0L;
            this.realTimeType_ = 0;
            this.encryptType_ = 1;
            this.metadata_ = ByteString.EMPTY;
            this.memoizedIsInitialized = -1;
        }

        public boolean hasEventType() {
            return (this.bitField0_ & 1) == 1;
        }

        private void setEventType(BIEntity.EventType value) {
            // Stores getNumber() of the constant; a null constant throws before the presence bit
            // is set. The other enum setters follow the same rule.
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 1;
                this.eventType_ = value.getNumber();
            }
        }

        public boolean hasPayload() {
            return (this.bitField0_ & 2) == 2;
        }

        private void setPayload(ByteString value) {
            // Null is rejected; an empty ByteString is accepted and still sets bit 2, which
            // satisfies the required-payload check.
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 2;
                this.payload_ = value;
            }
        }

        public boolean hasTimestamp() {
            return (this.bitField0_ & 4) == 4;
        }

        private void setTimestamp(long value) {
            this.bitField0_ |= 4;
            this.timestamp_ = value;
        }

        public boolean hasRealTimeType() {
            return (this.bitField0_ & 8) == 8;
        }

        private void setRealTimeType(BIEntity.RealTimeType value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 8;
                this.realTimeType_ = value.getNumber();
            }
        }

        public boolean hasEncryptType() {
            return (this.bitField0_ & 16) == 16;
        }

        private void setEncryptType(BIEntity.EncryptType value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 16;
                this.encryptType_ = value.getNumber();
            }
        }

        public boolean hasMetadata() {
            return (this.bitField0_ & 32) == 32;
        }

        private void setMetadata(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 32;
                this.metadata_ = value;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Enums go out as varints of their stored numbers; for example event type 3 under
            // field 1 is the two bytes 8 and 3.
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.eventType_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.payload_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeInt64(3, this.timestamp_);
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeEnum(4, this.realTimeType_);
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeEnum(5, this.encryptType_);
            }

            if ((this.bitField0_ & 32) == 32) {
                output.writeBytes(6, this.metadata_);
            }

            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // computeEnumSize counts the tag and the varint: event type 2 gives 1 + 1 = 2
                // bytes.
                size += CodedOutputStream.computeEnumSize(1, this.eventType_);
            }

            if ((this.bitField0_ & 2) == 2) {
                // Counts the tag, the length prefix and the bytes: a 300-byte payload under field
                // 2 gives 1 + 2 + 300 = 303.
                size += CodedOutputStream.computeBytesSize(2, this.payload_);
            }

            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt64Size(3, this.timestamp_);
            }

            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeEnumSize(4, this.realTimeType_);
            }

            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeEnumSize(5, this.encryptType_);
            }

            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeBytesSize(6, this.metadata_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static BIEntity.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Object result;
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    result = new BIEntity();
                    break;
                case IS_INITIALIZED:
                    // Non-null means all four required fields are set. The enum fields are checked
                    // only for presence, since setters take enum constants and the parser keeps
                    // only numbers the enums define.
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == 1) {
                        result = DEFAULT_INSTANCE;
                        break;
                    }

                    if (isInitialized == 0) {
                        result = null;
                        break;
                    }

                    boolean shouldMemoize = (Boolean)arg0;
                    if (!this.hasEventType()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }

                        result = null;
                        break;
                    }

                    if (!this.hasPayload()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }

                        result = null;
                        break;
                    }

                    if (!this.hasTimestamp()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }

                        result = null;
                        break;
                    }

                    if (!this.hasEncryptType()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }

                        result = null;
                        break;
                    }

                    if (shouldMemoize) {
                        this.memoizedIsInitialized = 1;
                    }

                    result = DEFAULT_INSTANCE;
                    break;
                case MAKE_IMMUTABLE:
                    // Nothing to freeze: the fields are primitives and ByteString values, which
                    // cannot be changed in place.
                    result = null;
                    break;
                case NEW_BUILDER:
                    result = new BIEntity.Builder();
                    break;
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
                    BIEntity other = (BIEntity)arg1;
                    // Enum fields are merged as plain ints holding their wire numbers, with the
                    // same take-other-if-set rule as the other fields.
                    this.eventType_ = visitor.visitInt(this.hasEventType(), this.eventType_, other.hasEventType(), other.eventType_);
                    this.payload_ = visitor.visitByteString(this.hasPayload(), this.payload_, other.hasPayload(), other.payload_);
                    this.timestamp_ = visitor.visitLong(this.hasTimestamp(), this.timestamp_, other.hasTimestamp(), other.timestamp_);
                    this.realTimeType_ = visitor.visitInt(this.hasRealTimeType(), this.realTimeType_, other.hasRealTimeType(), other.realTimeType_);
                    this.encryptType_ = visitor.visitInt(this.hasEncryptType(), this.encryptType_, other.hasEncryptType(), other.encryptType_);
                    this.metadata_ = visitor.visitByteString(this.hasMetadata(), this.metadata_, other.hasMetadata(), other.metadata_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }

                    result = this;
                    break;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            BIEntity.EventType value;
                            BIEntity.RealTimeType value2;
                            BIEntity.EncryptType value3;
                            switch(tag) {
                            case 0:
                                done = true;
                                continue;
                            case 8:
                                // Tag 8 is field 1 as a varint. The number is stored only if
                                // EventType defines it, and only then is bit 1 set.
                                int rawValue = input.readEnum();
                                value = BIEntity.EventType.forNumber(rawValue);
                                if (value == null) {
                                    // unknown enum numbers are kept as unknown varint fields
                                    super.mergeVarintField(1, rawValue);
                                    continue;
                                }

                                this.bitField0_ |= 1;
                                this.eventType_ = rawValue;
                                continue;
                            case 18:
                                // Tag 18 is field 2, length-delimited: (2 << 3) | 2.
                                this.bitField0_ |= 2;
                                this.payload_ = input.readBytes();
                                continue;
                            case 24:
                                this.bitField0_ |= 4;
                                this.timestamp_ = input.readInt64();
                                continue;
                            case 32:
                                // Field 4 (tag 32) gets the same handling as event type; an
                                // unknown number goes to the unknown fields and leaves bit 8
                                // clear.
                                rawValue = input.readEnum();
                                value2 = BIEntity.RealTimeType.forNumber(rawValue);
                                if (value2 == null) {
                                    super.mergeVarintField(4, rawValue);
                                    continue;
                                }

                                this.bitField0_ |= 8;
                                this.realTimeType_ = rawValue;
                                continue;
                            case 40:
                                // Field 5 (tag 40); an unknown number leaves hasEncryptType false,
                                // which then fails the initialization check.
                                rawValue = input.readEnum();
                                value3 = BIEntity.EncryptType.forNumber(rawValue);
                                if (value3 == null) {
                                    super.mergeVarintField(5, rawValue);
                                    continue;
                                }

                                this.bitField0_ |= 16;
                                this.encryptType_ = rawValue;
                                continue;
                            case 50:
                                // Tag 50 is field 6, length-delimited: (6 << 3) | 2.
                                this.bitField0_ |= 32;
                                this.metadata_ = input.readBytes();
                                continue;
                            default:
                                if (!this.parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                continue;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    // parsing finished: fall through and answer with the default instance
                case GET_DEFAULT_INSTANCE:
                    result = DEFAULT_INSTANCE;
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized(BIEntity.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    result = PARSER;
                    break;
                default:
                    throw new UnsupportedOperationException();
            }

            return result;
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Parser<BIProtos.BIEntity> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Mutable companion to BIEntity, following the same copy-then-set pattern as the report
         * builder.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<BIProtos.BIEntity, BIEntity.Builder> implements BIEntityOrBuilder {
            private Builder() {
                super(BIEntity.DEFAULT_INSTANCE);
            }

            /**
             * Takes an enum constant, so only numbers the enum defines can be set this way; null
             * throws.
             */
            public BIEntity.Builder setEventType(BIEntity.EventType value) {
                this.copyOnWrite();
                this.instance.setEventType(value);
                return this;
            }

            public BIEntity.Builder setPayload(ByteString value) {
                this.copyOnWrite();
                this.instance.setPayload(value);
                return this;
            }

            public BIEntity.Builder setTimestamp(long value) {
                this.copyOnWrite();
                this.instance.setTimestamp(value);
                return this;
            }

            public BIEntity.Builder setRealTimeType(BIEntity.RealTimeType value) {
                this.copyOnWrite();
                this.instance.setRealTimeType(value);
                return this;
            }

            public BIEntity.Builder setEncryptType(BIEntity.EncryptType value) {
                this.copyOnWrite();
                this.instance.setEncryptType(value);
                return this;
            }

            public BIEntity.Builder setMetadata(ByteString value) {
                this.copyOnWrite();
                this.instance.setMetadata(value);
                return this;
            }
        }

        /**
         * One constant with wire number 1; no constant has number 0, so forNumber(0) gives null.
         */
        public static enum EncryptType implements Internal.EnumLite {
            ENCRYPT_TYPE_AES_RSA(1);

            public static final int ENCRYPT_TYPE_AES_RSA_VALUE = 1;
            /**
             * Assigned in the static block below, which runs after the enum constant has been
             * created.
             */
            private static final Internal.EnumLiteMap<BIEntity.EncryptType> internalValueMap;
            private final int value;

            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static BIEntity.EncryptType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Maps a wire number to its constant, or null for any other number; the parser relies
             * on that null to route the value into the unknown fields.
             */
            public static BIEntity.EncryptType forNumber(int value) {
                BIEntity.EncryptType t;
                switch(value) {
                case 1:
                    t = ENCRYPT_TYPE_AES_RSA;
                    break;
                default:
                    t = null;
                }

                return t;
            }

            /**
             * Lookup object over forNumber for runtime code that handles any enum type
             * generically.
             */
            public static Internal.EnumLiteMap<BIEntity.EncryptType> internalGetValueMap() {
                return internalValueMap;
            }

            private EncryptType(int value) {
                this.value = value;
            }

            static {
                internalValueMap = new Internal.EnumLiteMap<BIEntity.EncryptType>() {
                    @Override
                    public BIEntity.EncryptType findValueByNumber(int number) {
                        return BIEntity.EncryptType.forNumber(number);
                    }
                };
            }
        }

        /**
         * WARM is 0 and HOT is 1, so WARM matches the field's default value of 0.
         */
        public static enum RealTimeType implements Internal.EnumLite {
            WARM(0),
            HOT(1);

            public static final int HOT_VALUE = 1;
            public static final int WARM_VALUE = 0;
            private static final Internal.EnumLiteMap<BIEntity.RealTimeType> internalValueMap = new Internal.EnumLiteMap<BIEntity.RealTimeType>() {
                @Override
                public BIEntity.RealTimeType findValueByNumber(int number) {
                    return BIEntity.RealTimeType.forNumber(number);
                }
            };
            private final int value;

            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static BIEntity.RealTimeType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns WARM for 0, HOT for 1 and null for anything else, for example 2.
             */
            public static BIEntity.RealTimeType forNumber(int value) {
                BIEntity.RealTimeType t;
                switch(value) {
                case 0:
                    t = WARM;
                    break;
                case 1:
                    t = HOT;
                    break;
                default:
                    t = null;
                }

                return t;
            }

            public static Internal.EnumLiteMap<BIEntity.RealTimeType> internalGetValueMap() {
                return internalValueMap;
            }

            private RealTimeType(int value) {
                this.value = value;
            }

        }

        /**
         * Three constants numbered 1 to 3; 0 has no constant.
         */
        public static enum EventType implements Internal.EnumLite {
            NOTIFICATION_RECEIVED(1),
            SMS_RECEIVED(2),
            APP_RECOED_CHANGED(3);

            public static final int APP_RECOED_CHANGED_VALUE = 3;
            public static final int NOTIFICATION_RECEIVED_VALUE = 1;
            public static final int SMS_RECEIVED_VALUE = 2;
            private static final Internal.EnumLiteMap<BIEntity.EventType> internalValueMap = new Internal.EnumLiteMap<BIEntity.EventType>() {
                @Override
                public BIEntity.EventType findValueByNumber(int number) {
                    return BIEntity.EventType.forNumber(number);
                }
            };
            private final int value;

            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static BIEntity.EventType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * For example 2 gives SMS_RECEIVED, while 0 or 4 gives null.
             */
            public static BIEntity.EventType forNumber(int value) {
                BIEntity.EventType t;
                switch(value) {
                case 1:
                    t = NOTIFICATION_RECEIVED;
                    break;
                case 2:
                    t = SMS_RECEIVED;
                    break;
                case 3:
                    t = APP_RECOED_CHANGED;
                    break;
                default:
                    t = null;
                }

                return t;
            }

            public static Internal.EnumLiteMap<BIEntity.EventType> internalGetValueMap() {
                return internalValueMap;
            }

            private EventType(int value) {
                this.value = value;
            }
        }
    }

    public interface BIEntityOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with one boolean at field 1, which the initialization check requires to be present.
     */
    public static final class BIToggle extends GeneratedMessageLite<BIToggle, BIToggle.Builder> implements BIToggleOrBuilder {
        private static volatile Parser<BIToggle> PARSER;
        private static final BIToggle DEFAULT_INSTANCE = new BIToggle();
        private int bitField0_;
        /**
         * Defaults to false; hasEnabled is what tells an explicit false from an unset field.
         */
        private boolean enabled_ = false;
        private byte memoizedIsInitialized;

        private BIToggle() {
            this.memoizedIsInitialized = -1;
        }

        public boolean hasEnabled() {
            return (this.bitField0_ & 1) == 1;
        }

        public boolean getEnabled() {
            return this.enabled_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                // Encoded as tag byte 8 followed by one byte, 0 or 1.
                output.writeBool(1, this.enabled_);
            }

            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // Always 2 bytes when set: 1 tag byte and 1 value byte.
                size += CodedOutputStream.computeBoolSize(1, this.enabled_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Object result;
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    result = new BIToggle();
                    break;
                case IS_INITIALIZED:
                    // Non-null only when field 1 was present, whatever its value, so a parsed
                    // explicit false passes.
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == 1) {
                        result = DEFAULT_INSTANCE;
                        break;
                    }

                    if (isInitialized == 0) {
                        result = null;
                        break;
                    }

                    boolean shouldMemoize = (Boolean)arg0;
                    if (!this.hasEnabled()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }

                        result = null;
                        break;
                    }

                    if (shouldMemoize) {
                        this.memoizedIsInitialized = 1;
                    }

                    result = DEFAULT_INSTANCE;
                    break;
                case MAKE_IMMUTABLE:
                    // Nothing to freeze, since the only field is a primitive boolean.
                    result = null;
                    break;
                case NEW_BUILDER:
                    result = new BIToggle.Builder();
                    break;
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
                    BIToggle other = (BIToggle)arg1;
                    // When merging, other's value is taken if other has the field set.
                    this.enabled_ = visitor.visitBoolean(this.hasEnabled(), this.enabled_, other.hasEnabled(), other.enabled_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }

                    result = this;
                    break;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag;
                            switch(tag = input.readTag()) {
                            case 0:
                                done = true;
                                continue;
                            // Tag 8 is field 1 as a varint; readBool treats any nonzero varint as
                            // true.
                            case 8:
                                this.bitField0_ |= 1;
                                this.enabled_ = input.readBool();
                                continue;
                            default:
                                if (!this.parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                continue;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    // parsing finished: fall through and answer with the default instance
                case GET_DEFAULT_INSTANCE:
                    result = DEFAULT_INSTANCE;
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized(BIToggle.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    result = PARSER;
                    break;
                default:
                    throw new UnsupportedOperationException();
            }

            return result;
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Parser<BIProtos.BIToggle> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Builder with no setters of its own; it offers only what GeneratedMessageLite.Builder
         * provides, such as build.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<BIProtos.BIToggle, BIToggle.Builder> implements BIToggleOrBuilder {
            private Builder() {
                super(BIToggle.DEFAULT_INSTANCE);
            }
        }
    }

    public interface BIToggleOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Top-level enum with UPLOAD as wire number 0.
     */
    public static enum Action implements Internal.EnumLite {
        UPLOAD(0);

        public static final int UPLOAD_VALUE = 0;
        private static final Internal.EnumLiteMap<BIProtos.Action> internalValueMap;
        private final int value;

        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static BIProtos.Action valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns UPLOAD for 0 and null for any other number.
         */
        public static BIProtos.Action forNumber(int value) {
            BIProtos.Action t;
            switch(value) {
            case 0:
                t = UPLOAD;
                break;
            default:
                t = null;
            }

            return t;
        }

        public static Internal.EnumLiteMap<BIProtos.Action> internalGetValueMap() {
            return internalValueMap;
        }

        private Action(int value) {
            this.value = value;
        }

        static {
            // Lookup over forNumber, created after the enum constant exists because static blocks
            // run after constant creation.
            internalValueMap = new Internal.EnumLiteMap<BIProtos.Action>() {
                @Override
                public BIProtos.Action findValueByNumber(int number) {
                    return BIProtos.Action.forNumber(number);
                }
            };
        }
    }
}
