/*
 * Defines protocol buffer lite messages for a feed feature: a feed item with counters and links,
 * list and detail responses that carry items, action events and requests, report, like, collect
 * and share parameters, single-boolean replies, and an enum of action numbers. Each message stores
 * its fields in private members plus an int of presence bits, and writeTo and getSerializedSize
 * emit only the fields whose bit is set, in field-number order. Parsing, merging, validation and
 * parser creation all go through dynamicMethod, which the protobuf runtime calls with a
 * MethodToInvoke selector. Messages with setters are filled through a Builder that copies on write
 * and then calls private setters on its instance. Each class keeps one frozen default instance and
 * one lazily created parser that all threads share.
 */
package com.quarelia.app.yizhi.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail;
import com.quarelia.app.yizhi.proto.AccountDetailProtos.ActionInfo;

import java.io.IOException;
import java.util.List;

/**
 * Has no fields or methods of its own. It only groups the nested message classes, their OrBuilder
 * interfaces, the two per-message enums and the top-level Action enum under one outer name.
 */
public final class FeedsProtos {
    /**
     * Feed entry parsed on its own through parseFrom, or nested in FeedDetailResponse and
     * FeedsListResponse. Its Builder declares no setters, so the shown code fills instances only
     * by parsing or merging. Ten fields are required: 1 to 4, 6 to 10, and 13. Tags (5), collected
     * (11), sourceName (12) and read (14) are optional. Several getters come in pairs that return
     * the same field under two names.
     */
    public static final class FeedItem extends GeneratedMessageLite<FeedItem, FeedItem.Builder> implements FeedItemOrBuilder {
        /**
         * Stays null until the first GET_PARSER request creates it. It is volatile, so a thread
         * that reads a non-null value also sees the parser fully constructed.
         */
        private static volatile Parser<FeedItem> PARSER = null;
        /**
         * Shared frozen empty item, assigned once in the static block. It is returned by
         * getDefaultInstance and by FeedDetailResponse.getFeed when no feed is stored, and it is
         * the prototype for the Builder and the parser.
         */
        private static final FeedItem DEFAULT_INSTANCE;
        // Presence bits of the scalar fields, one bit per field in field-number order.
        private int bitField0_;
        /**
         * Field 7, wire tag 56, presence bit 32. It is required, so a message without it fails
         * IS_INITIALIZED.
         */
        private int commentCount_;
        /**
         * Field 11, wire tag 88, bit 512, optional. Both isCollected and getOfficial read this one
         * flag.
         */
        private boolean collected_;
        /**
         * Field 4, wire tag 34, bit 8, required. It starts as the empty string, so the getters
         * never return null before parsing.
         */
        private String coverUrl_ = "";
        /**
         * Field 13, wire tag 106, bit 2048. It is required, and it is the last presence test in
         * IS_INITIALIZED.
         */
        private String detailUrl_ = "";
        /**
         * Field 1, wire tag 8, bit 1, required. It is encoded as int64, so a negative id takes ten
         * varint bytes on the wire.
         */
        private long itemId_ = 0L;
        /**
         * Field 6, wire tag 48, bit 16, required.
         */
        private int likeCount_;
        /**
         * Caches the required-field check. -1 means not computed yet, 0 means a required field was
         * missing, and 1 means all were present. IS_INITIALIZED writes it only when its caller
         * asks to memoize.
         */
        private byte memoizedIsInitialized = (byte) -1;
        /**
         * Field 10, wire tag 80, bit 256, required. Both getPublishTimeMillis and getUpdateTime
         * read it.
         */
        private long publishTimeMillis_ = 0L;
        /**
         * Field 14, wire tag 112, bit 4096, optional. Presence is tested with hasRead, and the
         * value is returned only by getRecommended.
         */
        private boolean read_;
        /**
         * Field 9, wire tag 72, bit 128, required. Both getReadCount and getArticleCount return
         * it.
         */
        private int readCount_;
        /**
         * Field 8, wire tag 64, bit 64, required. Presence is tested with hasShareCount, and the
         * value is returned by getFollowerCount.
         */
        private int shareCount_;
        /**
         * Field 12, wire tag 98, bit 1024, optional. Both getSourceName and getCategory return it.
         */
        private String sourceName_ = "";
        /**
         * Field 3, wire tag 26, bit 4, required. Both getSummary and getDescription return it.
         */
        private String summary_ = "";
        /**
         * Repeated field 5, wire tag 42, with no presence bit: an empty list simply means no tags.
         * It starts as the shared frozen empty list, which parsing swaps for a mutable copy before
         * adding the first element.
         */
        private Internal.ProtobufList<String> tags_ = GeneratedMessageLite.emptyProtobufList();
        /**
         * Field 2, wire tag 18, bit 2, required. Both getTitle and getName return it.
         */
        private String title_ = "";

        /**
         * Declares no setters of its own. Only inherited builder operations such as mergeFrom,
         * build and buildPartial can change its working copy.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<FeedItem, Builder> implements FeedItemOrBuilder {
            private Builder() {
                // Hands the frozen default instance to the base builder as its prototype. The
                // working instance the builder edits is a separate mutable one made from that
                // prototype.
                super(FeedItem.DEFAULT_INSTANCE);
            }
        }

        static {
            // Runs once when the class loads, before any builder or parser can use the default
            // instance.
            DEFAULT_INSTANCE = new FeedItem();
            // Freezes the default instance. Through MAKE_IMMUTABLE this makes its empty tags list
            // unmodifiable, which is why parsing copies the list before its first add.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private, so new instances come only from the static block and NEW_MUTABLE_INSTANCE.
         * Field initializers leave strings empty, numbers zero and tags as the shared empty list.
         */
        private FeedItem() {
        }

        /**
         * Tests bit 1. getItemId alone cannot tell an absent id from one parsed as 0, because both
         * read 0.
         */
        public boolean hasItemId() {
            return (this.bitField0_ & 1) == 1;
        }

        public long getItemId() {
            return this.itemId_;
        }

        /**
         * Returns itemId_, the same value as getItemId.
         */
        public long getId() {
            return this.itemId_;
        }

        /**
         * Tests bit 2. An absent title reads as the empty string through getTitle and getName.
         */
        public boolean hasTitle() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getTitle() {
            return this.title_;
        }

        /**
         * Returns title_, the same value as getTitle.
         */
        public String getName() {
            return this.title_;
        }

        /**
         * Tests bit 4, one of the ten bits IS_INITIALIZED requires.
         */
        public boolean hasSummary() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getSummary() {
            return this.summary_;
        }

        /**
         * Returns summary_, the same value as getSummary.
         */
        public String getDescription() {
            return this.summary_;
        }

        /**
         * Tests bit 8. An absent cover URL reads as the empty string.
         */
        public boolean hasCoverUrl() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getCoverUrl() {
            return this.coverUrl_;
        }

        /**
         * Returns coverUrl_, the same value as getCoverUrl.
         */
        public String getIcon() {
            return this.coverUrl_;
        }

        /**
         * Returns the stored list itself, not a copy. For an item that had no tags it is the
         * shared empty list, and once the item is frozen, changing the list through this reference
         * throws.
         */
        public List<String> getTagsList() {
            return this.tags_;
        }

        /**
         * Tests bit 16. Without it, getLikeCount returns 0, which looks the same as a parsed zero.
         */
        public boolean hasLikeCount() {
            return (this.bitField0_ & 16) == 16;
        }

        public int getLikeCount() {
            return this.likeCount_;
        }

        /**
         * Tests bit 32 for the comment count.
         */
        public boolean hasCommentCount() {
            return (this.bitField0_ & 32) == 32;
        }

        public int getCommentCount() {
            return this.commentCount_;
        }

        /**
         * Tests bit 64. The value it guards is read through getFollowerCount, since the class has
         * no getShareCount.
         */
        public boolean hasShareCount() {
            return (this.bitField0_ & 64) == 64;
        }

        /**
         * Returns shareCount_, field 8, the value whose presence hasShareCount reports.
         */
        public int getFollowerCount() {
            return this.shareCount_;
        }

        /**
         * Tests bit 128 for field 9.
         */
        public boolean hasReadCount() {
            return (this.bitField0_ & 128) == 128;
        }

        public int getReadCount() {
            return this.readCount_;
        }

        /**
         * Returns readCount_, the same value as getReadCount.
         */
        public int getArticleCount() {
            return this.readCount_;
        }

        /**
         * Tests bit 256 for the publish time.
         */
        public boolean hasPublishTimeMillis() {
            return (this.bitField0_ & 256) == 256;
        }

        public long getPublishTimeMillis() {
            return this.publishTimeMillis_;
        }

        /**
         * Returns publishTimeMillis_. This getter and getPublishTimeMillis both return 0 when
         * field 10 was absent.
         */
        public long getUpdateTime() {
            return this.publishTimeMillis_;
        }

        /**
         * Tests bit 512. Field 11 is optional, so this bit does not affect IS_INITIALIZED.
         */
        public boolean hasCollected() {
            return (this.bitField0_ & 512) == 512;
        }

        public boolean isCollected() {
            return this.collected_;
        }

        /**
         * Returns collected_, the same flag as isCollected. It is false both when absent and when
         * sent as false, so use hasCollected to tell those apart.
         */
        public boolean getOfficial() {
            return this.collected_;
        }

        /**
         * Tests bit 1024 for the optional field 12.
         */
        public boolean hasSourceName() {
            return (this.bitField0_ & 1024) == 1024;
        }

        public String getSourceName() {
            return this.sourceName_;
        }

        /**
         * Returns sourceName_, the same value as getSourceName.
         */
        public String getCategory() {
            return this.sourceName_;
        }

        /**
         * Tests bit 2048. IS_INITIALIZED requires it.
         */
        public boolean hasDetailUrl() {
            return (this.bitField0_ & 2048) == 2048;
        }

        public String getDetailUrl() {
            return this.detailUrl_;
        }

        /**
         * Returns detailUrl_, the same value as getDetailUrl.
         */
        public String getUrl() {
            return this.detailUrl_;
        }

        /**
         * Tests bit 4096 for field 14, whose value getRecommended returns.
         */
        public boolean hasRead() {
            return (this.bitField0_ & 4096) == 4096;
        }

        /**
         * Returns read_, field 14. No other getter exposes it, and it reads false when absent.
         */
        public boolean getRecommended() {
            return this.read_;
        }

        /**
         * Writes fields in field-number order: scalars and strings whose bit is set, then every
         * tag, then the remaining fields in turn, then any unknown fields kept from parsing. Its
         * field set and order must match getSerializedSize, which the runtime uses to size the
         * output before calling this.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Each field is gated by its presence bit, so a field that is present but holds 0 or
            // false is still written. An absent field is skipped, so a parse-then-write round trip
            // keeps the same set of fields.
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt64(1, this.itemId_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeString(2, getTitle());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeString(3, getSummary());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeString(4, getCoverUrl());
            }
            // The repeated field has no bit. Each element gets its own tag 42 and length prefix,
            // and an empty list writes nothing.
            for (int i = 0; i < this.tags_.size(); i++) {
                output.writeString(5, this.tags_.get(i));
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeInt32(6, this.likeCount_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeInt32(7, this.commentCount_);
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeInt32(8, this.shareCount_);
            }
            if ((this.bitField0_ & 128) == 128) {
                output.writeInt32(9, this.readCount_);
            }
            if ((this.bitField0_ & 256) == 256) {
                output.writeInt64(10, this.publishTimeMillis_);
            }
            if ((this.bitField0_ & 512) == 512) {
                output.writeBool(11, this.collected_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                output.writeString(12, getSourceName());
            }
            if ((this.bitField0_ & 2048) == 2048) {
                output.writeString(13, getDetailUrl());
            }
            if ((this.bitField0_ & 4096) == 4096) {
                output.writeBool(14, this.read_);
            }
            // Writes back the unknown fields collected by parseUnknownField, so fields this class
            // does not know survive a parse-then-write round trip.
            this.unknownFields.writeTo(output);
        }

        /**
         * Computes the encoded byte count once and caches it in memoizedSerializedSize. Later
         * calls return the cached number, so it matches only the field values present when it was
         * first computed.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            // -1 marks a size that has not been computed yet; any other value is returned
            // unchanged.
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // The first field assigns instead of adding because size is still 0. Example:
                // itemId 300 costs one tag byte plus a two-byte varint, 3 bytes.
                size = CodedOutputStream.computeInt64Size(1, this.itemId_) + 0;
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeStringSize(2, getTitle());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeStringSize(3, getSummary());
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeStringSize(4, getCoverUrl());
            }
            // Sums each tag's length prefix and UTF-8 bytes without its field tag; the tag bytes
            // are added in the next step.
            int dataSize = 0;
            for (int i = 0; i < this.tags_.size(); i++) {
                dataSize += CodedOutputStream.computeStringSizeNoTag(this.tags_.get(i));
            }
            // Adds one byte per element, since tag 42 fits in one byte. Example: tags ab and c
            // give dataSize (1 + 2) + (1 + 1) = 5, plus 2 tag bytes, 7 in all.
            size = (size + dataSize) + (getTagsList().size() * 1);
            if ((this.bitField0_ & 16) == 16) {
                // int32 counts are varints. A negative value is sign-extended to ten bytes, so a
                // likeCount of -1 costs 11 bytes including the tag.
                size += CodedOutputStream.computeInt32Size(6, this.likeCount_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeInt32Size(7, this.commentCount_);
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeInt32Size(8, this.shareCount_);
            }
            if ((this.bitField0_ & 128) == 128) {
                size += CodedOutputStream.computeInt32Size(9, this.readCount_);
            }
            if ((this.bitField0_ & 256) == 256) {
                size += CodedOutputStream.computeInt64Size(10, this.publishTimeMillis_);
            }
            if ((this.bitField0_ & 512) == 512) {
                // A present boolean always costs 2 bytes, one tag byte and one value byte, whether
                // it is true or false.
                size += CodedOutputStream.computeBoolSize(11, this.collected_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                size += CodedOutputStream.computeStringSize(12, getSourceName());
            }
            if ((this.bitField0_ & 2048) == 2048) {
                size += CodedOutputStream.computeStringSize(13, getDetailUrl());
            }
            if ((this.bitField0_ & 4096) == 4096) {
                size += CodedOutputStream.computeBoolSize(14, this.read_);
            }
            // Counts the unknown fields kept from parsing, because writeTo emits them after the
            // known fields.
            size += this.unknownFields.getSerializedSize();
            // Stores the total so later calls skip the recount; writeTo for nested messages relies
            // on this value when writing length prefixes.
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a complete item from bytes using the default instance as prototype. Malformed
         * bytes throw InvalidProtocolBufferException, and so does a parse whose result fails the
         * required-field check.
         */
        public static FeedItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * The single entry point the protobuf lite runtime calls to create, validate, freeze,
         * build, merge and parse FeedItem. arg0 and arg1 carry inputs specific to each selector,
         * and the return value means something different for each selector.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    // A fresh empty instance, which the builder and parser fill in place.
                    return new FeedItem();
                case IS_INITIALIZED:
                    // In this case any non-null return, here DEFAULT_INSTANCE, means initialized,
                    // and null means not. The cached byte lets repeated checks skip the field
                    // tests.
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == (byte) 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == (byte) 0) {
                        return null;
                    }
                    // arg0 is a Boolean saying whether to store the outcome. When it is false, the
                    // checks run but memoizedIsInitialized stays -1.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Checks the ten required bits in field-number order and stops at the first
                    // one missing. Example: an item with everything except detailUrl passes nine
                    // checks, fails on hasDetailUrl, and with memoizing on stores 0.
                    if (!hasItemId()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasTitle()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasSummary()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasCoverUrl()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasLikeCount()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasCommentCount()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasShareCount()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasReadCount()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasPublishTimeMillis()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasDetailUrl()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (shouldMemoize) {
                        this.memoizedIsInitialized = (byte) 1;
                    }
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the tags list so it can no longer be changed. The string and number
                    // fields need no freezing.
                    this.tags_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    // Gives the runtime a builder whose prototype is the default instance.
                    return new Builder();
                case VISIT:
                    // Applies the visitor field by field, passing both instances' presence flags.
                    // For a merge, a field present in other replaces this one's value, and other's
                    // tags are appended after this one's.
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    FeedItem other = (FeedItem) arg1;
                    this.itemId_ = visitor.visitLong(hasItemId(), this.itemId_, other.hasItemId(), other.itemId_);
                    this.title_ = visitor.visitString(hasTitle(), this.title_, other.hasTitle(), other.title_);
                    this.summary_ = visitor.visitString(hasSummary(), this.summary_, other.hasSummary(), other.summary_);
                    this.coverUrl_ = visitor.visitString(hasCoverUrl(), this.coverUrl_, other.hasCoverUrl(), other.coverUrl_);
                    this.tags_ = visitor.visitList(this.tags_, other.tags_);
                    this.likeCount_ = visitor.visitInt(hasLikeCount(), this.likeCount_, other.hasLikeCount(), other.likeCount_);
                    this.commentCount_ = visitor.visitInt(hasCommentCount(), this.commentCount_, other.hasCommentCount(), other.commentCount_);
                    this.shareCount_ = visitor.visitInt(hasShareCount(), this.shareCount_, other.hasShareCount(), other.shareCount_);
                    this.readCount_ = visitor.visitInt(hasReadCount(), this.readCount_, other.hasReadCount(), other.readCount_);
                    this.publishTimeMillis_ = visitor.visitLong(hasPublishTimeMillis(), this.publishTimeMillis_, other.hasPublishTimeMillis(), other.publishTimeMillis_);
                    this.collected_ = visitor.visitBoolean(hasCollected(), this.collected_, other.hasCollected(), other.collected_);
                    this.sourceName_ = visitor.visitString(hasSourceName(), this.sourceName_, other.hasSourceName(), other.sourceName_);
                    this.detailUrl_ = visitor.visitString(hasDetailUrl(), this.detailUrl_, other.hasDetailUrl(), other.detailUrl_);
                    this.read_ = visitor.visitBoolean(hasRead(), this.read_, other.hasRead(), other.read_);
                    // Only a merge ORs in other's presence bits, so fields taken from other count
                    // as present afterwards. Other visitors leave this instance's bits alone.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    // arg0 is the input stream and arg1 the extension registry. Each tag is the
                    // field number shifted left three bits plus the wire type. Example: 18 is
                    // field 2 (2 shifted left 3 is 16) with wire type 2, length-delimited.
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // readTag returns 0 at the end of input. The loop then ends and
                                // control falls through to GET_DEFAULT_INSTANCE, while the parsed
                                // values stay in this instance.
                                case 0:
                                    done = true;
                                    break;
                                // The bit is set before the varint is read, so if the read throws,
                                // the unfinished message already reports field 1 as present.
                                case 8:
                                    this.bitField0_ |= 1;
                                    this.itemId_ = input.readInt64();
                                    break;
                                // Strings are read before the bit is set, so a failed read leaves
                                // the bit off. A later occurrence of the same field replaces the
                                // earlier value.
                                case 18:
                                    String s = input.readString();
                                    this.bitField0_ |= 2;
                                    this.title_ = s;
                                    break;
                                case 26:
                                    String s2 = input.readString();
                                    this.bitField0_ |= 4;
                                    this.summary_ = s2;
                                    break;
                                case 34:
                                    String s3 = input.readString();
                                    this.bitField0_ |= 8;
                                    this.coverUrl_ = s3;
                                    break;
                                // Each occurrence of field 5 appends one string, and duplicates
                                // are kept. A fresh instance holds the frozen shared empty list,
                                // so it is copied into a mutable one before the first add.
                                case 42:
                                    String s4 = input.readString();
                                    if (!this.tags_.isModifiable()) {
                                        this.tags_ = GeneratedMessageLite.mutableCopy(this.tags_);
                                    }
                                    this.tags_.add(s4);
                                    break;
                                // Varint counts: a later occurrence of tag 48 overwrites the
                                // earlier value, and the bit stays set.
                                case 48:
                                    this.bitField0_ |= 16;
                                    this.likeCount_ = input.readInt32();
                                    break;
                                case 56:
                                    this.bitField0_ |= 32;
                                    this.commentCount_ = input.readInt32();
                                    break;
                                case 64:
                                    this.bitField0_ |= 64;
                                    this.shareCount_ = input.readInt32();
                                    break;
                                case 72:
                                    this.bitField0_ |= 128;
                                    this.readCount_ = input.readInt32();
                                    break;
                                // Field 10 is read as a signed 64-bit varint into
                                // publishTimeMillis_.
                                case 80:
                                    this.bitField0_ |= 256;
                                    this.publishTimeMillis_ = input.readInt64();
                                    break;
                                // readBool treats any nonzero varint as true, so a sent value of 2
                                // parses as true.
                                case 88:
                                    this.bitField0_ |= 512;
                                    this.collected_ = input.readBool();
                                    break;
                                case 98:
                                    String s5 = input.readString();
                                    this.bitField0_ |= 1024;
                                    this.sourceName_ = s5;
                                    break;
                                case 106:
                                    String s6 = input.readString();
                                    this.bitField0_ |= 2048;
                                    this.detailUrl_ = s6;
                                    break;
                                case 112:
                                    this.bitField0_ |= 4096;
                                    this.read_ = input.readBool();
                                    break;
                                // Tags not listed above, including known field numbers sent with
                                // an unexpected wire type, go to parseUnknownField, which keeps
                                // them in unknownFields. A false return ends the loop.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                        break;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the parse error in a RuntimeException with this partly filled
                            // instance attached. The runtime's parse entry points unwrap it back
                            // into the InvalidProtocolBufferException.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Other I/O failures become an InvalidProtocolBufferException carrying
                            // only the original message text, wrapped the same way; the original
                            // exception is not kept as its cause.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                // Also the landing point after MERGE_FROM_STREAM finishes its loop.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking. The outer read avoids taking the lock once the
                    // parser exists, and the inner check stops two racing threads from both
                    // creating one.
                    if (PARSER == null) {
                        synchronized (FeedItem.class) {
                            if (PARSER == null) {
                                // The parser asks DEFAULT_INSTANCE for a new mutable instance and
                                // merges the input into it through MERGE_FROM_STREAM.
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Rejects any selector not handled above.
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returns the shared frozen empty item. Every has method on it returns false, so
         * IS_INITIALIZED fails on it.
         */
        public static FeedItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Goes through getParserForType, which reaches the GET_PARSER case, so every caller shares
         * the one lazily created parser.
         */
        public static Parser<FeedItem> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Adds no members. Both FeedItem and its Builder implement it, as the runtime's type
     * parameters expect.
     */
    public interface FeedItemOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Event with timestamp (1) and url (2), both required, an optional AccountDetail in field 3
     * that must pass its own check when present, and an optional duration in field 4. Values are
     * set only through the Builder, which forwards to private setters on the instance. Its fields,
     * wire tags and checks are the same as FeedActionRequest's.
     */
    public static final class FeedActionEvent extends GeneratedMessageLite<FeedActionEvent, FeedActionEvent.Builder> implements FeedActionEventOrBuilder {
        private static volatile Parser<FeedActionEvent> PARSER = null;
        private static final FeedActionEvent DEFAULT_INSTANCE;
        /**
         * Presence bits: 1 timestamp, 2 url, 4 feedInfo, 8 durationMillis.
         */
        private int bitField0_;
        /**
         * Null until set or parsed. getFeedInfo substitutes AccountDetail's default instance, so
         * readers never see null.
         */
        private AccountDetail feedInfo_;
        /**
         * Field 4, wire tag 32, optional. The class has no getter for it, so it is only written,
         * sized, merged and parsed.
         */
        private long durationMillis_ = 0;
        /**
         * Cached result of the required check: -1 unknown, 0 failed, 1 passed.
         */
        private byte memoizedIsInitialized = (byte) -1;
        /**
         * Field 1, wire tag 8, required. The class has no getter for it, only hasTimestamp and the
         * setter.
         */
        private long timestamp_ = 0;
        /**
         * Field 2, wire tag 18, required. It starts as the empty string, which is returned while
         * the bit is off.
         */
        private String url_ = "";

        /**
         * Each setter calls copyOnWrite first, which gives the builder its own instance if the
         * current one was already returned by build. It then calls the private setter on that
         * instance and returns the builder for chaining.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<FeedActionEvent, Builder> implements FeedActionEventOrBuilder {
            private Builder() {
                super(FeedActionEvent.DEFAULT_INSTANCE);
            }

            /**
             * Any long, including 0 and negative values, marks the timestamp present.
             */
            public Builder setTimestamp(long value) {
                copyOnWrite();
                ((FeedActionEvent) this.instance).setTimestamp(value);
                return this;
            }

            /**
             * A null url throws NullPointerException from the instance setter, after copyOnWrite
             * has already run.
             */
            public Builder setUrl(String value) {
                copyOnWrite();
                ((FeedActionEvent) this.instance).setUrl(value);
                return this;
            }

            /**
             * Stores the given AccountDetail reference as is. Null is rejected by the instance
             * setter.
             */
            public Builder setFeedInfo(AccountDetail value) {
                copyOnWrite();
                ((FeedActionEvent) this.instance).setFeedInfo(value);
                return this;
            }

            /**
             * Sets the optional duration and its bit. IS_INITIALIZED does not check it.
             */
            public Builder setDurationMillis(long value) {
                copyOnWrite();
                ((FeedActionEvent) this.instance).setDurationMillis(value);
                return this;
            }
        }

        static {
            // Runs once at class load to create the shared default instance.
            DEFAULT_INSTANCE = new FeedActionEvent();
            // Freezes the default instance; with no repeated fields here, MAKE_IMMUTABLE has
            // nothing else to do.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private FeedActionEvent() {
        }

        /**
         * Tests bit 1, the first required check in IS_INITIALIZED.
         */
        public boolean hasTimestamp() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Sets the bit and the value together, so the field counts as present even when the value
         * is 0.
         */
        private void setTimestamp(long value) {
            this.bitField0_ |= 1;
            this.timestamp_ = value;
        }

        /**
         * Tests bit 2, the second required check.
         */
        public boolean hasUrl() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getUrl() {
            return this.url_;
        }

        /**
         * Rejects null before touching the bit, so a failed call leaves the message unchanged.
         */
        private void setUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2;
            this.url_ = value;
        }

        /**
         * Tests bit 4. Without it, getFeedInfo still returns a non-null default.
         */
        public boolean hasFeedInfo() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Returns AccountDetail's default instance while feedInfo_ is null, so callers can read
         * nested fields without a null check.
         */
        public AccountDetail getFeedInfo() {
            return this.feedInfo_ == null ? AccountDetail.getDefaultInstance() : this.feedInfo_;
        }

        /**
         * The null check runs first, so the bit is never set without a stored message.
         */
        private void setFeedInfo(AccountDetail value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.feedInfo_ = value;
            this.bitField0_ |= 4;
        }

        /**
         * Tests bit 8 for the optional duration.
         */
        public boolean hasDurationMillis() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Sets bit 8 and the value; any long is accepted.
         */
        private void setDurationMillis(long value) {
            this.bitField0_ |= 8;
            this.durationMillis_ = value;
        }

        /**
         * Writes fields 1 to 4 in order, each only when its bit is set, then the unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt64(1, this.timestamp_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeString(2, getUrl());
            }
            if ((this.bitField0_ & 4) == 4) {
                // writeMessage prefixes the nested AccountDetail with its own size, so that size
                // must be computable here.
                output.writeMessage(3, getFeedInfo());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeInt64(4, this.durationMillis_);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Sums the tagged sizes of the present fields and caches the total. Example: timestamp 1
         * and url abc give (1 + 1) + (1 + 1 + 3) = 7 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = CodedOutputStream.computeInt64Size(1, this.timestamp_) + 0;
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeStringSize(2, getUrl());
            }
            if ((this.bitField0_ & 4) == 4) {
                // Counts the tag byte, the length varint and the nested message's own serialized
                // size.
                size += CodedOutputStream.computeMessageSize(3, getFeedInfo());
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeInt64Size(4, this.durationMillis_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Starts from the empty default instance, so every field begins absent and build fails
         * until timestamp and url are set.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Runtime dispatch for this event type, with the same selector conventions as FeedItem's
         * dynamicMethod.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FeedActionEvent();
                case IS_INITIALIZED:
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == (byte) 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == (byte) 0) {
                        return null;
                    }
                    // Whether the outcome is stored in memoizedIsInitialized depends on this
                    // Boolean from the caller.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Checks run in order: timestamp, then url, then the nested message.
                    if (!hasTimestamp()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasUrl()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasFeedInfo() || getFeedInfo().isInitialized()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 1;
                        }
                        return DEFAULT_INSTANCE;
                    } else {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    }
                case MAKE_IMMUTABLE:
                    // Nothing to freeze here: there is no repeated field, and the nested message
                    // reference is left as is.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    FeedActionEvent other = (FeedActionEvent) arg1;
                    this.timestamp_ = visitor.visitLong(hasTimestamp(), this.timestamp_, other.hasTimestamp(), other.timestamp_);
                    this.url_ = visitor.visitString(hasUrl(), this.url_, other.hasUrl(), other.url_);
                    // For a merge, two present nested messages are merged field by field. If only
                    // other has one, it is taken, and if only this one has one, it is kept.
                    this.feedInfo_ = visitor.visitMessage(this.feedInfo_, other.feedInfo_);
                    this.durationMillis_ = visitor.visitLong(hasDurationMillis(), this.durationMillis_, other.hasDurationMillis(), other.durationMillis_);
                    // Only a merge copies other's presence bits into this instance.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    // Reads tags until the end of input, with the same tag arithmetic as FeedItem:
                    // 8, 18, 26 and 32 are fields 1 to 4.
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    this.bitField0_ |= 1;
                                    this.timestamp_ = input.readInt64();
                                    break;
                                case 18:
                                    String s = input.readString();
                                    this.bitField0_ |= 2;
                                    this.url_ = s;
                                    break;
                                // If feedInfo is already present, the newly read message is merged
                                // onto the earlier one, so repeated occurrences of field 3 combine
                                // rather than replace.
                                case 26:
                                    AccountDetail.Builder subBuilder = null;
                                    if ((this.bitField0_ & 4) == 4) {
                                        subBuilder = this.feedInfo_.toBuilder();
                                    }
                                    this.feedInfo_ = input.readMessage(AccountDetail.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.feedInfo_);
                                        // buildPartial skips the required-field check, so an
                                        // incomplete nested message is kept, and only the outer
                                        // IS_INITIALIZED rejects it.
                                        this.feedInfo_ = (AccountDetail) subBuilder.buildPartial();
                                    }
                                    this.bitField0_ |= 4;
                                    break;
                                // Field 4 as a varint, stored as a signed 64-bit value.
                                case 32:
                                    this.bitField0_ |= 8;
                                    this.durationMillis_ = input.readInt64();
                                    break;
                                // Unknown tags are kept in unknownFields and written back by
                                // writeTo.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                        break;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled event travels with the exception so the runtime
                            // can report what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                // Reached from the parse loop by fallthrough, and by direct default-instance
                // requests.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Creates the parser lazily under the class lock, with a second null check
                    // inside the lock.
                    if (PARSER == null) {
                        synchronized (FeedActionEvent.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returns the shared parser through getParserForType and the GET_PARSER case.
         */
        public static Parser<FeedActionEvent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Adds no members; FeedActionEvent and its Builder implement it.
     */
    public interface FeedActionEventOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Separate type with the same four fields, wire tags, presence bits and required checks as
     * FeedActionEvent. Changing one class does not change the other, so both must be edited to
     * keep them alike.
     */
    public static final class FeedActionRequest extends GeneratedMessageLite<FeedActionRequest, FeedActionRequest.Builder> implements FeedActionRequestOrBuilder {
        private static volatile Parser<FeedActionRequest> PARSER = null;
        private static final FeedActionRequest DEFAULT_INSTANCE;
        /**
         * Presence bits: 1 timestamp, 2 url, 4 feedInfo, 8 durationMillis.
         */
        private int bitField0_;
        /**
         * Null until set or parsed. Reads go through getFeedInfo, which never returns null.
         */
        private AccountDetail feedInfo_;
        /**
         * Field 4, wire tag 32. It is optional and has no getter here.
         */
        private long durationMillis_ = 0;
        private byte memoizedIsInitialized = (byte) -1;
        /**
         * Field 1, wire tag 8, required, with no getter.
         */
        private long timestamp_ = 0;
        /**
         * Field 2, wire tag 18, required.
         */
        private String url_ = "";

        /**
         * Setters copy on write, then call the private instance setter, so a message already built
         * from this builder keeps its values.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<FeedActionRequest, Builder> implements FeedActionRequestOrBuilder {
            private Builder() {
                super(FeedActionRequest.DEFAULT_INSTANCE);
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                ((FeedActionRequest) this.instance).setTimestamp(value);
                return this;
            }

            /**
             * Null is rejected by the instance setter after copyOnWrite.
             */
            public Builder setUrl(String value) {
                copyOnWrite();
                ((FeedActionRequest) this.instance).setUrl(value);
                return this;
            }

            /**
             * The given message is stored by reference; null throws NullPointerException.
             */
            public Builder setFeedInfo(AccountDetail value) {
                copyOnWrite();
                ((FeedActionRequest) this.instance).setFeedInfo(value);
                return this;
            }

            public Builder setDurationMillis(long value) {
                copyOnWrite();
                ((FeedActionRequest) this.instance).setDurationMillis(value);
                return this;
            }
        }

        static {
            DEFAULT_INSTANCE = new FeedActionRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private FeedActionRequest() {
        }

        public boolean hasTimestamp() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Marks field 1 present for any value, including 0.
         */
        private void setTimestamp(long value) {
            this.bitField0_ |= 1;
            this.timestamp_ = value;
        }

        public boolean hasUrl() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getUrl() {
            return this.url_;
        }

        /**
         * Null is rejected before the bit or the value changes.
         */
        private void setUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2;
            this.url_ = value;
        }

        public boolean hasFeedInfo() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Falls back to AccountDetail's default instance while nothing is stored.
         */
        public AccountDetail getFeedInfo() {
            return this.feedInfo_ == null ? AccountDetail.getDefaultInstance() : this.feedInfo_;
        }

        /**
         * Checks for null, then stores the message and sets bit 4.
         */
        private void setFeedInfo(AccountDetail value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.feedInfo_ = value;
            this.bitField0_ |= 4;
        }

        public boolean hasDurationMillis() {
            return (this.bitField0_ & 8) == 8;
        }

        private void setDurationMillis(long value) {
            this.bitField0_ |= 8;
            this.durationMillis_ = value;
        }

        /**
         * Writes timestamp, url, nested AccountDetail and duration in that order, each only if
         * present.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt64(1, this.timestamp_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeString(2, getUrl());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeMessage(3, getFeedInfo());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeInt64(4, this.durationMillis_);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Size follows the same formula as FeedActionEvent. Example: timestamp 1, url abc and a
         * 10-byte feedInfo give 2 + 5 + (1 + 1 + 10) = 19 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = CodedOutputStream.computeInt64Size(1, this.timestamp_) + 0;
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeStringSize(2, getUrl());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeMessageSize(3, getFeedInfo());
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeInt64Size(4, this.durationMillis_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Returns a builder on an empty copy of the default instance.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FeedActionRequest();
                case IS_INITIALIZED:
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == (byte) 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == (byte) 0) {
                        return null;
                    }
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Fails at the first missing required field: timestamp, then url.
                    if (!hasTimestamp()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasUrl()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasFeedInfo() || getFeedInfo().isInitialized()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 1;
                        }
                        return DEFAULT_INSTANCE;
                    } else {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    }
                // No repeated field to freeze.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    FeedActionRequest other = (FeedActionRequest) arg1;
                    this.timestamp_ = visitor.visitLong(hasTimestamp(), this.timestamp_, other.hasTimestamp(), other.timestamp_);
                    this.url_ = visitor.visitString(hasUrl(), this.url_, other.hasUrl(), other.url_);
                    // Merges two present nested messages rather than replacing one with the other.
                    this.feedInfo_ = visitor.visitMessage(this.feedInfo_, other.feedInfo_);
                    this.durationMillis_ = visitor.visitLong(hasDurationMillis(), this.durationMillis_, other.hasDurationMillis(), other.durationMillis_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    this.bitField0_ |= 1;
                                    this.timestamp_ = input.readInt64();
                                    break;
                                case 18:
                                    String s = input.readString();
                                    this.bitField0_ |= 2;
                                    this.url_ = s;
                                    break;
                                // Tag 26 is field 3, length-delimited. A second occurrence merges
                                // into the stored message through its builder.
                                case 26:
                                    AccountDetail.Builder subBuilder = null;
                                    if ((this.bitField0_ & 4) == 4) {
                                        subBuilder = this.feedInfo_.toBuilder();
                                    }
                                    this.feedInfo_ = input.readMessage(AccountDetail.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.feedInfo_);
                                        this.feedInfo_ = (AccountDetail) subBuilder.buildPartial();
                                    }
                                    this.bitField0_ |= 4;
                                    break;
                                case 32:
                                    this.bitField0_ |= 8;
                                    this.durationMillis_ = input.readInt64();
                                    break;
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                        break;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the parse error with the partial request attached; the runtime
                            // unwraps it for the caller.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Lazily creates the one shared parser with double-checked locking.
                    if (PARSER == null) {
                        synchronized (FeedActionRequest.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Every call returns the same parser instance once it exists.
         */
        public static Parser<FeedActionRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Adds no members; FeedActionRequest and its Builder implement it.
     */
    public interface FeedActionRequestOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Carries at most one FeedItem in field 1. The field itself is optional, but a present item
     * must pass all of FeedItem's required checks, so a detail response with an incomplete item is
     * rejected.
     */
    public static final class FeedDetailResponse extends GeneratedMessageLite<FeedDetailResponse, FeedDetailResponse.Builder> implements FeedDetailResponseOrBuilder {
        private static volatile Parser<FeedDetailResponse> PARSER = null;
        private static final FeedDetailResponse DEFAULT_INSTANCE;
        /**
         * Only bit 1 is used, for the feed.
         */
        private int bitField0_;
        /**
         * Null until parsed or merged. getFeed never returns null.
         */
        private FeedItem feed_;
        private byte memoizedIsInitialized = (byte) -1;

        /**
         * No setters; the shown code fills responses only by parsing or merging.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<FeedDetailResponse, Builder> implements FeedDetailResponseOrBuilder {
            private Builder() {
                super(FeedDetailResponse.DEFAULT_INSTANCE);
            }
        }

        static {
            DEFAULT_INSTANCE = new FeedDetailResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private FeedDetailResponse() {
        }

        /**
         * Tests bit 1. Use it to tell a missing feed from the empty default item.
         */
        public boolean hasFeed() {
            return (this.bitField0_ & 1) == 1;
        }

        public FeedItem getFeed() {
            // Falls back to FeedItem's default instance, whose strings are empty and numbers 0.
            return this.feed_ == null ? FeedItem.getDefaultInstance() : this.feed_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                // Writes the item as a length-delimited message under tag 10.
                output.writeMessage(1, getFeed());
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
                // Example: an item whose own size is 50 bytes costs 1 tag byte, 1 length byte and
                // 50, 52 in all.
                size = 0 + CodedOutputStream.computeMessageSize(1, getFeed());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FeedDetailResponse();
                case IS_INITIALIZED:
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == (byte) 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == (byte) 0) {
                        return null;
                    }
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // A missing feed passes. A present feed is checked through its own
                    // IS_INITIALIZED, which requires its ten fields.
                    if (!hasFeed() || getFeed().isInitialized()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 1;
                        }
                        return DEFAULT_INSTANCE;
                    } else {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    }
                // The only field is a message reference, so there is nothing to freeze.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    FeedDetailResponse other = (FeedDetailResponse) arg1;
                    // For a merge, two present items are merged. Other's present scalars win and
                    // both tags lists are concatenated.
                    this.feed_ = visitor.visitMessage(this.feed_, other.feed_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1, length-delimited. A second occurrence merges
                                // into the first item, so later scalar values win and tags
                                // accumulate.
                                case 10:
                                    FeedItem.Builder subBuilder = null;
                                    if ((this.bitField0_ & 1) == 1) {
                                        subBuilder = this.feed_.toBuilder();
                                    }
                                    // readMessage reads the length prefix and limits FeedItem's
                                    // parser to that many bytes.
                                    this.feed_ = input.readMessage(FeedItem.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.feed_);
                                        // buildPartial keeps the merged item even if it lacks
                                        // required fields; the outer check decides.
                                        this.feed_ = (FeedItem) subBuilder.buildPartial();
                                    }
                                    this.bitField0_ |= 1;
                                    break;
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                        break;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partial response is attached to the error before rethrowing.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        // Lazily creates the single parser for this class.
                        synchronized (FeedDetailResponse.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returns the shared parser through GET_PARSER.
         */
        public static Parser<FeedDetailResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Adds no members; FeedDetailResponse and its Builder implement it.
     */
    public interface FeedDetailResponseOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Ordered list of FeedItems in repeated field 1, wire tag 10, with no presence bits. It counts
     * as initialized only when every item passes FeedItem's required check, which an empty list
     * does trivially.
     */
    public static final class FeedsListResponse extends GeneratedMessageLite<FeedsListResponse, FeedsListResponse.Builder> implements FeedsListResponseOrBuilder {
        private static volatile Parser<FeedsListResponse> PARSER = null;
        private static final FeedsListResponse DEFAULT_INSTANCE;
        /**
         * Cached result of checking every item: -1 unknown, 0 some item failed, 1 all passed.
         */
        private byte memoizedIsInitialized = (byte) -1;
        /**
         * Starts as the shared frozen empty list. Parsing copies it before the first add.
         */
        private Internal.ProtobufList<FeedItem> items_ = emptyProtobufList();

        /**
         * No setters; lists here come from parsing or merging.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<FeedsListResponse, Builder> implements FeedsListResponseOrBuilder {
            private Builder() {
                super(FeedsListResponse.DEFAULT_INSTANCE);
            }
        }

        static {
            DEFAULT_INSTANCE = new FeedsListResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private FeedsListResponse() {
        }

        /**
         * Returns the stored list itself. Once the response is frozen, changing the list through
         * this reference throws.
         */
        public List<FeedItem> getItemsList() {
            return this.items_;
        }

        /**
         * Number of items parsed or merged, 0 for an empty response.
         */
        public int getItemsCount() {
            return this.items_.size();
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to getItemsCount() - 1, as
         * List.get does.
         */
        public FeedItem getItems(int index) {
            return this.items_.get(index);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Each item is written under tag 10 with its own length prefix, in list order, so
            // parsing restores the same order.
            for (int i = 0; i < this.items_.size(); i++) {
                output.writeMessage(1, this.items_.get(i));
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
            // Example: two items of 20 and 200 bytes cost (1 + 1 + 20) + (1 + 2 + 200) = 225
            // bytes, because 200 needs a two-byte length varint.
            for (int i = 0; i < this.items_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, this.items_.get(i));
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a full list response. Since the parse checks IS_INITIALIZED, one item missing a
         * required field makes the whole parse fail.
         */
        public static FeedsListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FeedsListResponse();
                case IS_INITIALIZED:
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == (byte) 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == (byte) 0) {
                        return null;
                    }
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Checks items in order and stops at the first that fails. Example: if the
                    // second of three items lacks its title, the loop ends at index 1 and memoizes
                    // 0.
                    for (int i = 0; i < getItemsCount(); i++) {
                        if (!getItems(i).isInitialized()) {
                            if (shouldMemoize) {
                                this.memoizedIsInitialized = (byte) 0;
                            }
                            return null;
                        }
                    }
                    if (shouldMemoize) {
                        this.memoizedIsInitialized = (byte) 1;
                    }
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the list, so adding to it afterwards throws
                    // UnsupportedOperationException.
                    this.items_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // For a merge, other's items are appended after this one's. There are no
                    // presence bits to combine.
                    this.items_ = ((GeneratedMessageLite.Visitor) arg0).visitList(this.items_, ((FeedsListResponse) arg1).items_);
                    if (arg0 == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Each tag 10 parses one FeedItem with FeedItem's parser and
                                // appends it. A new instance holds the frozen shared empty list,
                                // so it is copied to a mutable one first.
                                case 10:
                                    if (!this.items_.isModifiable()) {
                                        this.items_ = GeneratedMessageLite.mutableCopy(this.items_);
                                    }
                                    this.items_.add(input.readMessage(FeedItem.parser(), extensionRegistry));
                                    break;
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                        break;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partly filled list, including items read so far, to the
                            // error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        // Lazily creates the shared parser under the class lock.
                        synchronized (FeedsListResponse.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returns the shared parser through GET_PARSER.
         */
        public static Parser<FeedsListResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Adds no members; FeedsListResponse and its Builder implement it.
     */
    public interface FeedsListResponseOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Report about a feed. reportType (1), position (2) and pageUrl (7) are required; tags (3),
     * reason (4), feedInfo (5), actionInfo (6) and timestampMillis (8) are optional. feedInfo must
     * pass its own check when present, while actionInfo is never checked.
     */
    public static final class FeedsReportParam extends GeneratedMessageLite<FeedsReportParam, FeedsReportParam.Builder> implements FeedsReportParamOrBuilder {
        private static volatile Parser<FeedsReportParam> PARSER = null;
        private static final FeedsReportParam DEFAULT_INSTANCE;
        /**
         * Field 6, wire tag 50, bit 16. No has method covers it, so writeTo and getSerializedSize
         * test the bit directly, and getActionInfo returns ActionInfo's default instance while it
         * is null.
         */
        private ActionInfo actionInfo_;
        /**
         * Presence bits: 1 reportType, 2 position, 4 reason, 8 feedInfo, 16 actionInfo, 32
         * pageUrl, 64 timestampMillis. The tags list has none.
         */
        private int bitField0_;
        /**
         * Field 5, wire tag 42, bit 8. Null until set or parsed.
         */
        private AccountDetail feedInfo_;
        private byte memoizedIsInitialized = (byte) -1;
        /**
         * Field 7, wire tag 58, bit 32, required even though it comes late in field order.
         */
        private String pageUrl_ = "";
        /**
         * Field 2, wire tag 16, bit 2, required. It is written as an int32 varint.
         */
        private int position_ = 0;
        /**
         * Field 4, wire tag 34, bit 4, optional.
         */
        private String reason_ = "";
        /**
         * Field 1, wire tag 8, bit 1, required. A negative value takes ten varint bytes.
         */
        private int reportType_ = 0;
        /**
         * Field 8, wire tag 64, bit 64, optional, with no getter in this class.
         */
        private long timestampMillis_ = 0;
        /**
         * Repeated field 3, wire tag 26. It starts as the shared frozen empty list and is copied
         * to a mutable one before the first add.
         */
        private Internal.ProtobufList<String> tags_ = GeneratedMessageLite.emptyProtobufList();

        /**
         * Eight setters, each copying on write before calling the private instance setter.
         * addAllTags appends rather than replacing the current tags.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<FeedsReportParam, Builder> implements FeedsReportParamOrBuilder {
            private Builder() {
                super(FeedsReportParam.DEFAULT_INSTANCE);
            }

            /**
             * Any int, including 0, marks the report type present.
             */
            public Builder setReportType(int value) {
                copyOnWrite();
                ((FeedsReportParam) this.instance).setReportType(value);
                return this;
            }

            /**
             * Sets position and bit 2; any int is accepted.
             */
            public Builder setPosition(int value) {
                copyOnWrite();
                ((FeedsReportParam) this.instance).setPosition(value);
                return this;
            }

            /**
             * Appends values to the tags already in the builder. Calling it twice with one tag
             * each leaves two tags.
             */
            public Builder addAllTags(Iterable<String> values) {
                copyOnWrite();
                ((FeedsReportParam) this.instance).addAllTags(values);
                return this;
            }

            /**
             * A null reason throws from the instance setter after copyOnWrite.
             */
            public Builder setReason(String value) {
                copyOnWrite();
                ((FeedsReportParam) this.instance).setReason(value);
                return this;
            }

            public Builder setFeedInfo(AccountDetail value) {
                copyOnWrite();
                ((FeedsReportParam) this.instance).setFeedInfo(value);
                return this;
            }

            /**
             * Sets actionInfo and bit 16, which only the write and size code read.
             */
            public Builder setActionInfo(ActionInfo value) {
                copyOnWrite();
                ((FeedsReportParam) this.instance).setActionInfo(value);
                return this;
            }

            /**
             * Sets the required pageUrl; build fails until this has been called.
             */
            public Builder setPageUrl(String value) {
                copyOnWrite();
                ((FeedsReportParam) this.instance).setPageUrl(value);
                return this;
            }

            /**
             * Sets the optional timestamp and bit 64.
             */
            public Builder setTimestampMillis(long value) {
                copyOnWrite();
                ((FeedsReportParam) this.instance).setTimestampMillis(value);
                return this;
            }
        }

        static {
            // Creates the shared default instance once per class load.
            DEFAULT_INSTANCE = new FeedsReportParam();
            // Freezes the default instance's empty tags list through MAKE_IMMUTABLE.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private FeedsReportParam() {
        }

        /**
         * Tests bit 1, the first required check.
         */
        public boolean hasReportType() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Sets bit 1 and stores the raw int without range checks.
         */
        private void setReportType(int value) {
            this.bitField0_ |= 1;
            this.reportType_ = value;
        }

        /**
         * Tests bit 2, the second required check.
         */
        public boolean hasPosition() {
            return (this.bitField0_ & 2) == 2;
        }

        private void setPosition(int value) {
            this.bitField0_ |= 2;
            this.position_ = value;
        }

        /**
         * Returns the live tags list, not a copy.
         */
        public List<String> getTagsList() {
            return this.tags_;
        }

        /**
         * Swaps a frozen list, such as the shared empty one, for a mutable copy with the same
         * elements. A list that is already mutable is kept as is.
         */
        private void ensureTagsIsMutable() {
            if (!this.tags_.isModifiable()) {
                this.tags_ = GeneratedMessageLite.mutableCopy(this.tags_);
            }
        }

        /**
         * Makes the list mutable first, then appends every value in iteration order.
         */
        private void addAllTags(Iterable<String> values) {
            ensureTagsIsMutable();
            AbstractMessageLite.addAll(values, this.tags_);
        }

        public boolean hasReason() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Returns the empty string when no reason was set.
         */
        public String getReason() {
            return this.reason_;
        }

        /**
         * Rejects null before changing the bit, then stores the reason and sets bit 4.
         */
        private void setReason(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 4;
            this.reason_ = value;
        }

        /**
         * Tests bit 8 for feedInfo; IS_INITIALIZED checks the nested message only when this is
         * true.
         */
        public boolean hasFeedInfo() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Never returns null; it falls back to AccountDetail's default instance.
         */
        public AccountDetail getFeedInfo() {
            return this.feedInfo_ == null ? AccountDetail.getDefaultInstance() : this.feedInfo_;
        }

        /**
         * Stores the reference and sets bit 8 after the null check.
         */
        private void setFeedInfo(AccountDetail value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.feedInfo_ = value;
            this.bitField0_ |= 8;
        }

        /**
         * Falls back to ActionInfo's default instance while none is stored. There is no has
         * method, so an empty default cannot be told from a missing one through this class.
         */
        public ActionInfo getActionInfo() {
            return this.actionInfo_ == null ? ActionInfo.getDefaultInstance() : this.actionInfo_;
        }

        /**
         * Rejects null, then stores the message and sets bit 16.
         */
        private void setActionInfo(ActionInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.actionInfo_ = value;
            this.bitField0_ |= 16;
        }

        /**
         * Tests bit 32, the third required check in IS_INITIALIZED.
         */
        public boolean hasPageUrl() {
            return (this.bitField0_ & 32) == 32;
        }

        public String getPageUrl() {
            return this.pageUrl_;
        }

        /**
         * Null is rejected before the bit is set, so a failed call keeps the message unchanged.
         */
        private void setPageUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 32;
            this.pageUrl_ = value;
        }

        public boolean hasTimestampMillis() {
            return (this.bitField0_ & 64) == 64;
        }

        /**
         * Sets bit 64 and the timestamp; any long is accepted.
         */
        private void setTimestampMillis(long value) {
            this.bitField0_ |= 64;
            this.timestampMillis_ = value;
        }

        /**
         * Writes fields in field-number order: reportType, position, each tag, reason, feedInfo,
         * actionInfo, pageUrl, timestampMillis, then unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.reportType_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.position_);
            }
            // Each tag is written under wire tag 26, and an empty list writes nothing.
            for (int i = 0; i < this.tags_.size(); i++) {
                output.writeString(3, this.tags_.get(i));
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeString(4, getReason());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeMessage(5, getFeedInfo());
            }
            if ((this.bitField0_ & 16) == 16) {
                // Guarded by bit 16 directly, since no has method exists for this field.
                output.writeMessage(6, getActionInfo());
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeString(7, getPageUrl());
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeInt64(8, this.timestampMillis_);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Computes and caches the total encoded size, counting the same fields writeTo emits.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = CodedOutputStream.computeInt32Size(1, this.reportType_) + 0;
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.position_);
            }
            // Sums each tag's length prefix and bytes, leaving out the field tags.
            int dataSize = 0;
            for (int i = 0; i < this.tags_.size(); i++) {
                dataSize += CodedOutputStream.computeStringSizeNoTag(this.tags_.get(i));
            }
            // Adds one tag byte per element. Example: three tags of four ASCII characters each
            // give dataSize 3 times 5 = 15, plus 3, 18 bytes.
            size = (size + dataSize) + (getTagsList().size() * 1);
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeStringSize(4, getReason());
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeMessageSize(5, getFeedInfo());
            }
            if ((this.bitField0_ & 16) == 16) {
                // Counts the nested ActionInfo's tag, length prefix and body.
                size += CodedOutputStream.computeMessageSize(6, getActionInfo());
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeStringSize(7, getPageUrl());
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeInt64Size(8, this.timestampMillis_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Returns a builder on an empty copy, so every required field must still be set.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Runtime dispatch for this report type, with the same selector conventions as the other
         * messages.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FeedsReportParam();
                case IS_INITIALIZED:
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == (byte) 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == (byte) 0) {
                        return null;
                    }
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Checks reportType, position, then pageUrl in that order. Reason, tags and
                    // timestampMillis are not required.
                    if (!hasReportType()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasPosition()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasPageUrl()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasFeedInfo() || getFeedInfo().isInitialized()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 1;
                        }
                        return DEFAULT_INSTANCE;
                    } else {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    }
                case MAKE_IMMUTABLE:
                    // Freezes the tags list, the only repeated field.
                    this.tags_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    FeedsReportParam other = (FeedsReportParam) arg1;
                    this.reportType_ = visitor.visitInt(hasReportType(), this.reportType_, other.hasReportType(), other.reportType_);
                    this.position_ = visitor.visitInt(hasPosition(), this.position_, other.hasPosition(), other.position_);
                    // For a merge, other's tags are appended after this one's.
                    this.tags_ = visitor.visitList(this.tags_, other.tags_);
                    this.reason_ = visitor.visitString(hasReason(), this.reason_, other.hasReason(), other.reason_);
                    this.feedInfo_ = visitor.visitMessage(this.feedInfo_, other.feedInfo_);
                    // For a merge, two present ActionInfo messages are merged rather than
                    // replaced.
                    this.actionInfo_ = visitor.visitMessage(this.actionInfo_, other.actionInfo_);
                    this.pageUrl_ = visitor.visitString(hasPageUrl(), this.pageUrl_, other.hasPageUrl(), other.pageUrl_);
                    this.timestampMillis_ = visitor.visitLong(hasTimestampMillis(), this.timestampMillis_, other.hasTimestampMillis(), other.timestampMillis_);
                    // Only a merge copies other's presence bits.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    this.bitField0_ |= 1;
                                    this.reportType_ = input.readInt32();
                                    break;
                                case 16:
                                    this.bitField0_ |= 2;
                                    this.position_ = input.readInt32();
                                    break;
                                // Tag 26 is field 3, length-delimited. Each occurrence appends one
                                // tag after making the list mutable.
                                case 26:
                                    String s = input.readString();
                                    if (!this.tags_.isModifiable()) {
                                        this.tags_ = GeneratedMessageLite.mutableCopy(this.tags_);
                                    }
                                    this.tags_.add(s);
                                    break;
                                case 34:
                                    String s2 = input.readString();
                                    this.bitField0_ |= 4;
                                    this.reason_ = s2;
                                    break;
                                // Tag 42 is field 5. A repeated occurrence merges into the
                                // AccountDetail already stored.
                                case 42:
                                    AccountDetail.Builder subBuilder = null;
                                    if ((this.bitField0_ & 8) == 8) {
                                        subBuilder = this.feedInfo_.toBuilder();
                                    }
                                    this.feedInfo_ = input.readMessage(AccountDetail.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.feedInfo_);
                                        this.feedInfo_ = (AccountDetail) subBuilder.buildPartial();
                                    }
                                    this.bitField0_ |= 8;
                                    break;
                                // Tag 50 is field 6. It uses the same merge-on-repeat handling as
                                // feedInfo, with ActionInfo's builder and parser.
                                case 50:
                                    ActionInfo.Builder subBuilder2 = null;
                                    if ((this.bitField0_ & 16) == 16) {
                                        subBuilder2 = this.actionInfo_.toBuilder();
                                    }
                                    this.actionInfo_ = input.readMessage(ActionInfo.parser(), extensionRegistry);
                                    if (subBuilder2 != null) {
                                        subBuilder2.mergeFrom(this.actionInfo_);
                                        this.actionInfo_ = (ActionInfo) subBuilder2.buildPartial();
                                    }
                                    this.bitField0_ |= 16;
                                    break;
                                // Tag 58 is field 7, the required pageUrl.
                                case 58:
                                    String s3 = input.readString();
                                    this.bitField0_ |= 32;
                                    this.pageUrl_ = s3;
                                    break;
                                // Tag 64 is field 8 as a varint.
                                case 64:
                                    this.bitField0_ |= 64;
                                    this.timestampMillis_ = input.readInt64();
                                    break;
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                        break;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled report is attached to the rethrown error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        // Lazily creates the shared parser with a second check under the lock.
                        synchronized (FeedsReportParam.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returns the shared parser through GET_PARSER.
         */
        public static Parser<FeedsReportParam> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Adds no members; FeedsReportParam and its Builder implement it.
     */
    public interface FeedsReportParamOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Collect or uncollect action on one feed. timestamp (1), collectType (2) and feedId (3) are
     * required; feedInfo (4), durationMillis (5) and url (6) are optional, and feedInfo is checked
     * when present.
     */
    public static final class UploadFeedsCollectParam extends GeneratedMessageLite<UploadFeedsCollectParam, UploadFeedsCollectParam.Builder> implements UploadFeedsCollectParamOrBuilder {
        private static volatile Parser<UploadFeedsCollectParam> PARSER = null;
        private static final UploadFeedsCollectParam DEFAULT_INSTANCE;
        /**
         * Presence bits: 1 timestamp, 2 collectType, 4 feedId, 8 feedInfo, 16 durationMillis, 32
         * url.
         */
        private int bitField0_;
        /**
         * Field 4, wire tag 34, bit 8. Null until set or parsed.
         */
        private AccountDetail feedInfo_;
        /**
         * Stores the enum's number rather than the constant. Parsing and the setter store only
         * numbers CollectType knows, and when absent it holds 0, the COLLECT number, so check
         * hasCollectType.
         */
        private int collectType_ = 0;
        /**
         * Field 5, wire tag 40, optional, with no getter here.
         */
        private long durationMillis_ = 0;
        /**
         * Field 3, wire tag 26, required.
         */
        private String feedId_ = "";
        private byte memoizedIsInitialized = (byte) -1;
        /**
         * Field 1, wire tag 8, required, with no getter here.
         */
        private long timestamp_ = 0;
        /**
         * Field 6, wire tag 50, optional.
         */
        private String url_ = "";

        /**
         * Wire values for field 2: COLLECT is 0 and UNCOLLECT is 1.
         */
        public enum CollectType implements Internal.EnumLite {
            COLLECT(0),
            UNCOLLECT(1);

            public static final int COLLECT_VALUE = 0;
            public static final int UNCOLLECT_VALUE = 1;
            /**
             * Lets the protobuf runtime turn a number into a constant through forNumber.
             */
            private static final Internal.EnumLiteMap<CollectType> internalValueMap = new Internal.EnumLiteMap<CollectType>() {
                public CollectType findValueByNumber(int number) {
                    return CollectType.forNumber(number);
                }
            };
            private final int value;

            /**
             * Returns the wire number passed to the constructor, which the setter stores in
             * collectType_.
             */
            public final int getNumber() {
                return this.value;
            }

            /**
             * Deprecated overload that forwards to forNumber, so it returns null for unknown
             * numbers instead of throwing.
             */
            @Deprecated
            public static CollectType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns null for any number other than 0 or 1. The parser uses that null to send
             * unknown numbers to the unknown fields.
             */
            public static CollectType forNumber(int value) {
                switch (value) {
                    case 0:
                        return COLLECT;
                    case 1:
                        return UNCOLLECT;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<CollectType> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Each constant keeps its wire number in value.
             */
            private CollectType(int value) {
                this.value = value;
            }
        }

        /**
         * Six setters, each copying on write before calling the private instance setter.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<UploadFeedsCollectParam, Builder> implements UploadFeedsCollectParamOrBuilder {
            private Builder() {
                super(UploadFeedsCollectParam.DEFAULT_INSTANCE);
            }

            /**
             * Any long marks the timestamp present.
             */
            public Builder setTimestamp(long value) {
                copyOnWrite();
                ((UploadFeedsCollectParam) this.instance).setTimestamp(value);
                return this;
            }

            /**
             * Takes a constant, not a number, so only known values can be set this way. Null
             * throws after copyOnWrite.
             */
            public Builder setCollectType(CollectType value) {
                copyOnWrite();
                ((UploadFeedsCollectParam) this.instance).setCollectType(value);
                return this;
            }

            /**
             * A null feedId throws from the instance setter.
             */
            public Builder setFeedId(String value) {
                copyOnWrite();
                ((UploadFeedsCollectParam) this.instance).setFeedId(value);
                return this;
            }

            /**
             * Stores the AccountDetail by reference; null throws.
             */
            public Builder setFeedInfo(AccountDetail value) {
                copyOnWrite();
                ((UploadFeedsCollectParam) this.instance).setFeedInfo(value);
                return this;
            }

            /**
             * Sets the optional duration and bit 16.
             */
            public Builder setDurationMillis(long value) {
                copyOnWrite();
                ((UploadFeedsCollectParam) this.instance).setDurationMillis(value);
                return this;
            }

            /**
             * Sets the optional url and bit 32; null throws.
             */
            public Builder setUrl(String value) {
                copyOnWrite();
                ((UploadFeedsCollectParam) this.instance).setUrl(value);
                return this;
            }
        }

        static {
            // Creates the shared default instance once.
            DEFAULT_INSTANCE = new UploadFeedsCollectParam();
            // Freezes the default instance; there are no lists to freeze.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private UploadFeedsCollectParam() {
        }

        /**
         * Tests bit 1, the first required check.
         */
        public boolean hasTimestamp() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Sets bit 1 and the value together.
         */
        private void setTimestamp(long value) {
            this.bitField0_ |= 1;
            this.timestamp_ = value;
        }

        /**
         * Tests bit 2. Without it, the stored 0 must not be read as COLLECT.
         */
        public boolean hasCollectType() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Stores value.getNumber() after the null check. Example: UNCOLLECT stores 1 and sets bit
         * 2.
         */
        private void setCollectType(CollectType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2;
            this.collectType_ = value.getNumber();
        }

        /**
         * Tests bit 4, the third required check.
         */
        public boolean hasFeedId() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Returns the empty string when no feedId was set.
         */
        public String getFeedId() {
            return this.feedId_;
        }

        /**
         * Rejects null before the bit changes.
         */
        private void setFeedId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 4;
            this.feedId_ = value;
        }

        /**
         * Tests bit 8; the nested check runs only when this is true.
         */
        public boolean hasFeedInfo() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Falls back to AccountDetail's default instance, so it never returns null.
         */
        public AccountDetail getFeedInfo() {
            return this.feedInfo_ == null ? AccountDetail.getDefaultInstance() : this.feedInfo_;
        }

        /**
         * Stores the reference and sets bit 8 after the null check.
         */
        private void setFeedInfo(AccountDetail value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.feedInfo_ = value;
            this.bitField0_ |= 8;
        }

        /**
         * Tests bit 16 for the optional duration.
         */
        public boolean hasDurationMillis() {
            return (this.bitField0_ & 16) == 16;
        }

        /**
         * Sets bit 16 and the duration.
         */
        private void setDurationMillis(long value) {
            this.bitField0_ |= 16;
            this.durationMillis_ = value;
        }

        /**
         * Tests bit 32 for the optional url.
         */
        public boolean hasUrl() {
            return (this.bitField0_ & 32) == 32;
        }

        /**
         * Returns the empty string when no url was set.
         */
        public String getUrl() {
            return this.url_;
        }

        /**
         * Rejects null, then stores the url and sets bit 32.
         */
        private void setUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 32;
            this.url_ = value;
        }

        /**
         * Writes the present fields 1 to 6 in order, then the unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt64(1, this.timestamp_);
            }
            if ((this.bitField0_ & 2) == 2) {
                // writeEnum writes the stored number as a varint. Example: UNCOLLECT is tag byte
                // 16 followed by the byte 1.
                output.writeEnum(2, this.collectType_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeString(3, getFeedId());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeMessage(4, getFeedInfo());
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeInt64(5, this.durationMillis_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeString(6, getUrl());
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Computes and caches the byte count, matching what writeTo emits.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = CodedOutputStream.computeInt64Size(1, this.timestamp_) + 0;
            }
            if ((this.bitField0_ & 2) == 2) {
                // Example: a collectType of 0 or 1 costs 2 bytes, one tag byte and one value byte.
                size += CodedOutputStream.computeEnumSize(2, this.collectType_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeStringSize(3, getFeedId());
            }
            if ((this.bitField0_ & 8) == 8) {
                // Counts the nested message's tag, length varint and body.
                size += CodedOutputStream.computeMessageSize(4, getFeedInfo());
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeInt64Size(5, this.durationMillis_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeStringSize(6, getUrl());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Returns a builder on an empty copy; timestamp, collectType and feedId must be set before
         * build succeeds.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UploadFeedsCollectParam();
                case IS_INITIALIZED:
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == (byte) 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == (byte) 0) {
                        return null;
                    }
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Checks timestamp, collectType, then feedId, and stops at the first that is
                    // missing.
                    if (!hasTimestamp()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasCollectType()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasFeedId()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasFeedInfo() || getFeedInfo().isInitialized()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 1;
                        }
                        return DEFAULT_INSTANCE;
                    } else {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    }
                // Nothing repeated to freeze.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    UploadFeedsCollectParam other = (UploadFeedsCollectParam) arg1;
                    this.timestamp_ = visitor.visitLong(hasTimestamp(), this.timestamp_, other.hasTimestamp(), other.timestamp_);
                    // Merged as a plain int. Other's number wins when other has the field.
                    this.collectType_ = visitor.visitInt(hasCollectType(), this.collectType_, other.hasCollectType(), other.collectType_);
                    this.feedId_ = visitor.visitString(hasFeedId(), this.feedId_, other.hasFeedId(), other.feedId_);
                    // For a merge, two present nested messages are merged field by field.
                    this.feedInfo_ = visitor.visitMessage(this.feedInfo_, other.feedInfo_);
                    this.durationMillis_ = visitor.visitLong(hasDurationMillis(), this.durationMillis_, other.hasDurationMillis(), other.durationMillis_);
                    this.url_ = visitor.visitString(hasUrl(), this.url_, other.hasUrl(), other.url_);
                    // Only a merge copies other's presence bits.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    this.bitField0_ |= 1;
                                    this.timestamp_ = input.readInt64();
                                    break;
                                // A known number sets the field and bit 2. An unknown number
                                // leaves both unchanged, so a message whose only collectType was
                                // unknown fails the required check.
                                case 16:
                                    int rawValue = input.readEnum();
                                    if (CollectType.forNumber(rawValue) != null) {
                                        this.bitField0_ |= 2;
                                        this.collectType_ = rawValue;
                                        break;
                                    } else {
                                        // Unknown enum numbers are kept as unknown varint fields.
                                        super.mergeVarintField(2, rawValue);
                                        break;
                                    }
                                case 26:
                                    String s = input.readString();
                                    this.bitField0_ |= 4;
                                    this.feedId_ = s;
                                    break;
                                // Tag 34 is field 4. A repeated occurrence merges into the
                                // AccountDetail already stored.
                                case 34:
                                    AccountDetail.Builder subBuilder = null;
                                    if ((this.bitField0_ & 8) == 8) {
                                        subBuilder = this.feedInfo_.toBuilder();
                                    }
                                    this.feedInfo_ = input.readMessage(AccountDetail.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.feedInfo_);
                                        this.feedInfo_ = (AccountDetail) subBuilder.buildPartial();
                                    }
                                    this.bitField0_ |= 8;
                                    break;
                                // Tag 40 is field 5 as a varint.
                                case 40:
                                    this.bitField0_ |= 16;
                                    this.durationMillis_ = input.readInt64();
                                    break;
                                // Tag 50 is field 6, length-delimited.
                                case 50:
                                    String s2 = input.readString();
                                    this.bitField0_ |= 32;
                                    this.url_ = s2;
                                    break;
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                        break;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled parameter is attached to the rethrown error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        // Lazily creates the shared parser under the class lock.
                        synchronized (UploadFeedsCollectParam.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returns the shared parser through GET_PARSER.
         */
        public static Parser<UploadFeedsCollectParam> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Adds no members; UploadFeedsCollectParam and its Builder implement it.
     */
    public interface UploadFeedsCollectParamOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Like or unlike action on one feed, laid out like UploadFeedsCollectParam but with LikeType
     * in field 2. It is stricter: timestamp (1), likeType (2), feedId (3), durationMillis (5) and
     * url (6) are all required, and feedInfo (4) is checked when present.
     */
    public static final class UploadFeedsLikeParam extends GeneratedMessageLite<UploadFeedsLikeParam, UploadFeedsLikeParam.Builder> implements UploadFeedsLikeParamOrBuilder {
        private static volatile Parser<UploadFeedsLikeParam> PARSER = null;
        private static final UploadFeedsLikeParam DEFAULT_INSTANCE;
        /**
         * Presence bits: 1 timestamp, 2 likeType, 4 feedId, 8 feedInfo, 16 durationMillis, 32 url.
         */
        private int bitField0_;
        /**
         * Field 4, wire tag 34, bit 8, optional; null until set.
         */
        private AccountDetail feedInfo_;
        /**
         * Holds the LikeType number. It is 0, the LIKE number, when absent, so check hasLikeType.
         */
        private int likeType_ = 0;
        /**
         * Field 5, wire tag 40, required here unlike in the collect parameter.
         */
        private long durationMillis_ = 0;
        /**
         * Field 3, wire tag 26, required.
         */
        private String feedId_ = "";
        private byte memoizedIsInitialized = (byte) -1;
        /**
         * Field 1, wire tag 8, required.
         */
        private long timestamp_ = 0;
        /**
         * Field 6, wire tag 50, required here.
         */
        private String url_ = "";

        /**
         * Wire values for field 2: LIKE is 0 and UNLIKE is 1.
         */
        public enum LikeType implements Internal.EnumLite {
            LIKE(0),
            UNLIKE(1);

            public static final int LIKE_VALUE = 0;
            public static final int UNLIKE_VALUE = 1;
            /**
             * Lets the runtime look up a constant by number through forNumber.
             */
            private static final Internal.EnumLiteMap<LikeType> internalValueMap = new Internal.EnumLiteMap<LikeType>() {
                public LikeType findValueByNumber(int number) {
                    return LikeType.forNumber(number);
                }
            };
            private final int value;

            /**
             * Returns the wire number that setLikeType stores.
             */
            public final int getNumber() {
                return this.value;
            }

            /**
             * Deprecated overload forwarding to forNumber; it returns null for unknown numbers.
             */
            @Deprecated
            public static LikeType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns null outside 0 and 1. Example: 2 gives null, so the parser keeps it as an
             * unknown field.
             */
            public static LikeType forNumber(int value) {
                switch (value) {
                    case 0:
                        return LIKE;
                    case 1:
                        return UNLIKE;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<LikeType> internalGetValueMap() {
                return internalValueMap;
            }

            private LikeType(int value) {
                this.value = value;
            }
        }

        /**
         * Six setters, each copying on write before calling the private instance setter.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<UploadFeedsLikeParam, Builder> implements UploadFeedsLikeParamOrBuilder {
            private Builder() {
                super(UploadFeedsLikeParam.DEFAULT_INSTANCE);
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                ((UploadFeedsLikeParam) this.instance).setTimestamp(value);
                return this;
            }

            /**
             * Only constants can be set, so the stored number is always 0 or 1 through this path;
             * null throws.
             */
            public Builder setLikeType(LikeType value) {
                copyOnWrite();
                ((UploadFeedsLikeParam) this.instance).setLikeType(value);
                return this;
            }

            /**
             * Required; a null feedId throws from the instance setter.
             */
            public Builder setFeedId(String value) {
                copyOnWrite();
                ((UploadFeedsLikeParam) this.instance).setFeedId(value);
                return this;
            }

            public Builder setFeedInfo(AccountDetail value) {
                copyOnWrite();
                ((UploadFeedsLikeParam) this.instance).setFeedInfo(value);
                return this;
            }

            /**
             * Required for this message; build fails without it.
             */
            public Builder setDurationMillis(long value) {
                copyOnWrite();
                ((UploadFeedsLikeParam) this.instance).setDurationMillis(value);
                return this;
            }

            /**
             * Required for this message; null throws.
             */
            public Builder setUrl(String value) {
                copyOnWrite();
                ((UploadFeedsLikeParam) this.instance).setUrl(value);
                return this;
            }
        }

        static {
            // Creates the shared default instance once.
            DEFAULT_INSTANCE = new UploadFeedsLikeParam();
            // Freezes the default instance; there are no lists.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private UploadFeedsLikeParam() {
        }

        /**
         * Tests bit 1, the first of five required checks.
         */
        public boolean hasTimestamp() {
            return (this.bitField0_ & 1) == 1;
        }

        private void setTimestamp(long value) {
            this.bitField0_ |= 1;
            this.timestamp_ = value;
        }

        public boolean hasLikeType() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Stores value.getNumber() after the null check. Example: UNLIKE stores 1 and sets bit 2.
         */
        private void setLikeType(LikeType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2;
            this.likeType_ = value.getNumber();
        }

        /**
         * Tests bit 4 for the required feedId.
         */
        public boolean hasFeedId() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getFeedId() {
            return this.feedId_;
        }

        /**
         * Rejects null before changing the bit.
         */
        private void setFeedId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 4;
            this.feedId_ = value;
        }

        /**
         * Tests bit 8; the nested check runs only when this is true.
         */
        public boolean hasFeedInfo() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Never returns null; it falls back to AccountDetail's default instance.
         */
        public AccountDetail getFeedInfo() {
            return this.feedInfo_ == null ? AccountDetail.getDefaultInstance() : this.feedInfo_;
        }

        /**
         * Stores the reference and sets bit 8 after the null check.
         */
        private void setFeedInfo(AccountDetail value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.feedInfo_ = value;
            this.bitField0_ |= 8;
        }

        /**
         * Tests bit 16, required here.
         */
        public boolean hasDurationMillis() {
            return (this.bitField0_ & 16) == 16;
        }

        private void setDurationMillis(long value) {
            this.bitField0_ |= 16;
            this.durationMillis_ = value;
        }

        /**
         * Tests bit 32, the fifth required check.
         */
        public boolean hasUrl() {
            return (this.bitField0_ & 32) == 32;
        }

        public String getUrl() {
            return this.url_;
        }

        /**
         * Rejects null, then stores the url and sets bit 32.
         */
        private void setUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 32;
            this.url_ = value;
        }

        /**
         * Writes the present fields 1 to 6 in order, then the unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt64(1, this.timestamp_);
            }
            if ((this.bitField0_ & 2) == 2) {
                // Example: UNLIKE is written as tag byte 16 followed by the byte 1.
                output.writeEnum(2, this.likeType_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeString(3, getFeedId());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeMessage(4, getFeedInfo());
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeInt64(5, this.durationMillis_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeString(6, getUrl());
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Computes and caches the byte count the same way as writeTo walks the fields.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = CodedOutputStream.computeInt64Size(1, this.timestamp_) + 0;
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeEnumSize(2, this.likeType_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeStringSize(3, getFeedId());
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeMessageSize(4, getFeedInfo());
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeInt64Size(5, this.durationMillis_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeStringSize(6, getUrl());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Returns a builder on an empty copy; five fields must be set before build succeeds.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UploadFeedsLikeParam();
                case IS_INITIALIZED:
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == (byte) 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == (byte) 0) {
                        return null;
                    }
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Five required checks in order: timestamp, likeType, feedId, durationMillis,
                    // url. Example: a message built without setUrl fails on the last check even if
                    // every other field is set.
                    if (!hasTimestamp()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasLikeType()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasFeedId()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasDurationMillis()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasUrl()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasFeedInfo() || getFeedInfo().isInitialized()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 1;
                        }
                        return DEFAULT_INSTANCE;
                    } else {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    }
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    UploadFeedsLikeParam other = (UploadFeedsLikeParam) arg1;
                    this.timestamp_ = visitor.visitLong(hasTimestamp(), this.timestamp_, other.hasTimestamp(), other.timestamp_);
                    // Merged as a plain int; other's number wins when present.
                    this.likeType_ = visitor.visitInt(hasLikeType(), this.likeType_, other.hasLikeType(), other.likeType_);
                    this.feedId_ = visitor.visitString(hasFeedId(), this.feedId_, other.hasFeedId(), other.feedId_);
                    // For a merge, two present nested messages are merged rather than replaced.
                    this.feedInfo_ = visitor.visitMessage(this.feedInfo_, other.feedInfo_);
                    this.durationMillis_ = visitor.visitLong(hasDurationMillis(), this.durationMillis_, other.hasDurationMillis(), other.durationMillis_);
                    this.url_ = visitor.visitString(hasUrl(), this.url_, other.hasUrl(), other.url_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    this.bitField0_ |= 1;
                                    this.timestamp_ = input.readInt64();
                                    break;
                                // Known numbers set the field and bit 2. An unknown number goes to
                                // the unknown fields, so the required likeType check then fails.
                                case 16:
                                    int rawValue = input.readEnum();
                                    if (LikeType.forNumber(rawValue) != null) {
                                        this.bitField0_ |= 2;
                                        this.likeType_ = rawValue;
                                        break;
                                    } else {
                                        // Unknown enum numbers are kept as unknown varint fields.
                                        super.mergeVarintField(2, rawValue);
                                        break;
                                    }
                                case 26:
                                    String s = input.readString();
                                    this.bitField0_ |= 4;
                                    this.feedId_ = s;
                                    break;
                                // Tag 34 is field 4. A repeated occurrence merges into the stored
                                // AccountDetail.
                                case 34:
                                    AccountDetail.Builder subBuilder = null;
                                    if ((this.bitField0_ & 8) == 8) {
                                        subBuilder = this.feedInfo_.toBuilder();
                                    }
                                    this.feedInfo_ = input.readMessage(AccountDetail.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.feedInfo_);
                                        this.feedInfo_ = (AccountDetail) subBuilder.buildPartial();
                                    }
                                    this.bitField0_ |= 8;
                                    break;
                                // Tag 40 is field 5 as a varint.
                                case 40:
                                    this.bitField0_ |= 16;
                                    this.durationMillis_ = input.readInt64();
                                    break;
                                // Tag 50 is field 6, length-delimited.
                                case 50:
                                    String s2 = input.readString();
                                    this.bitField0_ |= 32;
                                    this.url_ = s2;
                                    break;
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                        break;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled parameter is attached to the rethrown error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        // Lazily creates the shared parser under the class lock.
                        synchronized (UploadFeedsLikeParam.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returns the shared parser through GET_PARSER.
         */
        public static Parser<UploadFeedsLikeParam> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Adds no members; UploadFeedsLikeParam and its Builder implement it.
     */
    public interface UploadFeedsLikeParamOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Reports one share of a feed. feedsId (1), platform (2) and userId (3) are required, and
     * feedInfo (4) is checked only when present.
     */
    public static final class UploadFeedsShareParam extends GeneratedMessageLite<UploadFeedsShareParam, UploadFeedsShareParam.Builder> implements UploadFeedsShareParamOrBuilder {
        private static volatile Parser<UploadFeedsShareParam> PARSER = null;
        private static final UploadFeedsShareParam DEFAULT_INSTANCE;
        /**
         * Presence bits: 1 feedsId, 2 platform, 4 userId, 8 feedInfo.
         */
        private int bitField0_;
        /**
         * Field 1, wire tag 8, an int64 with no getter here.
         */
        private long feedsId_ = 0;
        /**
         * Field 2, wire tag 18; the empty string when absent.
         */
        private String platform_ = "";
        /**
         * Field 3, wire tag 24, an int64 with no getter here.
         */
        private long userId_ = 0;
        /**
         * Field 4, wire tag 34. Null until set or parsed.
         */
        private AccountDetail feedInfo_;
        private byte memoizedIsInitialized = (byte) -1;

        /**
         * Four setters, each copying on write before calling the private instance setter.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<UploadFeedsShareParam, Builder> implements UploadFeedsShareParamOrBuilder {
            private Builder() {
                super(UploadFeedsShareParam.DEFAULT_INSTANCE);
            }

            /**
             * Any long marks feedsId present, including 0.
             */
            public Builder setFeedsId(long value) {
                copyOnWrite();
                ((UploadFeedsShareParam) this.instance).setFeedsId(value);
                return this;
            }

            /**
             * A null platform throws from the instance setter.
             */
            public Builder setPlatform(String value) {
                copyOnWrite();
                ((UploadFeedsShareParam) this.instance).setPlatform(value);
                return this;
            }

            /**
             * Any long marks userId present.
             */
            public Builder setUserId(long value) {
                copyOnWrite();
                ((UploadFeedsShareParam) this.instance).setUserId(value);
                return this;
            }

            /**
             * Stores the AccountDetail by reference; null throws.
             */
            public Builder setFeedInfo(AccountDetail value) {
                copyOnWrite();
                ((UploadFeedsShareParam) this.instance).setFeedInfo(value);
                return this;
            }
        }

        static {
            // Creates the shared default instance once.
            DEFAULT_INSTANCE = new UploadFeedsShareParam();
            // Freezes the default instance; there are no lists.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private UploadFeedsShareParam() {
        }

        public boolean hasFeedsId() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Sets bit 1 and the value together.
         */
        private void setFeedsId(long value) {
            this.bitField0_ |= 1;
            this.feedsId_ = value;
        }

        public boolean hasPlatform() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getPlatform() {
            return this.platform_;
        }

        /**
         * Rejects null before changing the bit.
         */
        private void setPlatform(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2;
            this.platform_ = value;
        }

        public boolean hasUserId() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Sets bit 4 and the value together.
         */
        private void setUserId(long value) {
            this.bitField0_ |= 4;
            this.userId_ = value;
        }

        public boolean hasFeedInfo() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Falls back to AccountDetail's default instance while nothing is stored.
         */
        public AccountDetail getFeedInfo() {
            return this.feedInfo_ == null ? AccountDetail.getDefaultInstance() : this.feedInfo_;
        }

        /**
         * Stores the reference and sets bit 8 after the null check.
         */
        private void setFeedInfo(AccountDetail value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.feedInfo_ = value;
            this.bitField0_ |= 8;
        }

        /**
         * Writes feedsId, platform, userId and feedInfo in order, each only if present.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt64(1, this.feedsId_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeString(2, getPlatform());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt64(3, this.userId_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeMessage(4, getFeedInfo());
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
            // Adds rather than assigns for the first field; the result is the same because size
            // starts at 0.
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeInt64Size(1, this.feedsId_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeStringSize(2, getPlatform());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt64Size(3, this.userId_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeMessageSize(4, getFeedInfo());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Returns a builder on an empty copy; feedsId, platform and userId must be set before
         * build succeeds.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UploadFeedsShareParam();
                case IS_INITIALIZED:
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == (byte) 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == (byte) 0) {
                        return null;
                    }
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Checks feedsId, platform, then userId, stopping at the first that is
                    // missing.
                    if (!hasFeedsId()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasPlatform()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasUserId()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (!hasFeedInfo() || getFeedInfo().isInitialized()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 1;
                        }
                        return DEFAULT_INSTANCE;
                    } else {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    }
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    UploadFeedsShareParam other = (UploadFeedsShareParam) arg1;
                    this.feedsId_ = visitor.visitLong(hasFeedsId(), this.feedsId_, other.hasFeedsId(), other.feedsId_);
                    this.platform_ = visitor.visitString(hasPlatform(), this.platform_, other.hasPlatform(), other.platform_);
                    this.userId_ = visitor.visitLong(hasUserId(), this.userId_, other.hasUserId(), other.userId_);
                    // For a merge, two present nested messages are merged field by field.
                    this.feedInfo_ = visitor.visitMessage(this.feedInfo_, other.feedInfo_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    this.bitField0_ |= 1;
                                    this.feedsId_ = input.readInt64();
                                    break;
                                case 18:
                                    String s = input.readString();
                                    this.bitField0_ |= 2;
                                    this.platform_ = s;
                                    break;
                                // Tag 24 is field 3 with wire type 0, since 3 shifted left 3 is
                                // 24.
                                case 24:
                                    this.bitField0_ |= 4;
                                    this.userId_ = input.readInt64();
                                    break;
                                // Tag 34 is field 4. A repeated occurrence merges into the stored
                                // AccountDetail.
                                case 34:
                                    AccountDetail.Builder subBuilder = null;
                                    if ((this.bitField0_ & 8) == 8) {
                                        subBuilder = this.feedInfo_.toBuilder();
                                    }
                                    this.feedInfo_ = input.readMessage(AccountDetail.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.feedInfo_);
                                        this.feedInfo_ = (AccountDetail) subBuilder.buildPartial();
                                    }
                                    this.bitField0_ |= 8;
                                    break;
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                        break;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled parameter is attached to the rethrown error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        // Lazily creates the shared parser under the class lock.
                        synchronized (UploadFeedsShareParam.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returns the shared parser through GET_PARSER.
         */
        public static Parser<UploadFeedsShareParam> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Adds no members; UploadFeedsShareParam and its Builder implement it.
     */
    public interface UploadFeedsShareParamOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Carries one required boolean in field 1, wire tag 8. A message without it fails
     * IS_INITIALIZED even though false is the default value.
     */
    public static final class EnabledRequest extends GeneratedMessageLite<EnabledRequest, EnabledRequest.Builder> implements EnabledRequestOrBuilder {
        private static final EnabledRequest DEFAULT_INSTANCE;
        private static volatile Parser<EnabledRequest> PARSER = null;
        /**
         * Bit 1 marks enabled_ as present.
         */
        private int bitField0_;
        /**
         * Reads false when absent, the same as when sent as false.
         */
        private boolean enabled_ = false;
        private byte memoizedIsInitialized = (byte) -1;

        /**
         * No setters; values come from parsing or merging.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<EnabledRequest, Builder> implements EnabledRequestOrBuilder {
            private Builder() {
                super(EnabledRequest.DEFAULT_INSTANCE);
            }
        }

        static {
            DEFAULT_INSTANCE = new EnabledRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private EnabledRequest() {
        }

        /**
         * Tests bit 1, the only required check.
         */
        public boolean hasEnabled() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns false both when absent and when sent as false; use hasEnabled to tell them
         * apart.
         */
        public boolean getEnabled() {
            return this.enabled_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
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
                // A present boolean costs 2 bytes, one tag byte and one value byte.
                size = 0 + CodedOutputStream.computeBoolSize(1, this.enabled_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new EnabledRequest();
                case IS_INITIALIZED:
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == (byte) 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == (byte) 0) {
                        return null;
                    }
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // The single required field decides the result.
                    if (!hasEnabled()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (shouldMemoize) {
                        this.memoizedIsInitialized = (byte) 1;
                    }
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    EnabledRequest other = (EnabledRequest) arg1;
                    this.enabled_ = visitor.visitBoolean(hasEnabled(), this.enabled_, other.hasEnabled(), other.enabled_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is field 1 as a varint; readBool treats any nonzero value
                                // as true.
                                case 8:
                                    this.bitField0_ |= 1;
                                    this.enabled_ = input.readBool();
                                    break;
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                        break;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the rethrown error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        // Lazily creates the shared parser under the class lock.
                        synchronized (EnabledRequest.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returns the shared parser through GET_PARSER.
         */
        public static Parser<EnabledRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Adds no members; EnabledRequest and its Builder implement it.
     */
    public interface EnabledRequestOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Reply to UploadFeedsLikeParam. Same shape as EnabledRequest: one required boolean in field 1.
     */
    public static final class EnabledReply extends GeneratedMessageLite<EnabledReply, EnabledReply.Builder> implements EnabledReplyOrBuilder {
        private static final EnabledReply DEFAULT_INSTANCE;
        private static volatile Parser<EnabledReply> PARSER = null;
        /**
         * Bit 1 marks enabled_ as present.
         */
        private int bitField0_;
        /**
         * Field 1, wire tag 8; false until parsed.
         */
        private boolean enabled_ = false;
        private byte memoizedIsInitialized = (byte) -1;

        /**
         * No setters; replies are filled by parsing.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<EnabledReply, Builder> implements EnabledReplyOrBuilder {
            private Builder() {
                super(EnabledReply.DEFAULT_INSTANCE);
            }
        }

        static {
            DEFAULT_INSTANCE = new EnabledReply();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private EnabledReply() {
        }

        /**
         * Tests bit 1; IS_INITIALIZED requires it.
         */
        public boolean hasEnabled() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Reads false when absent, so check hasEnabled before trusting a false.
         */
        public boolean getEnabled() {
            return this.enabled_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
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
                // Exactly 2 bytes when present, 0 when absent, plus any unknown fields.
                size = 0 + CodedOutputStream.computeBoolSize(1, this.enabled_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new EnabledReply();
                case IS_INITIALIZED:
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == (byte) 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == (byte) 0) {
                        return null;
                    }
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Fails when field 1 is missing and succeeds otherwise.
                    if (!hasEnabled()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (shouldMemoize) {
                        this.memoizedIsInitialized = (byte) 1;
                    }
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    EnabledReply other = (EnabledReply) arg1;
                    this.enabled_ = visitor.visitBoolean(hasEnabled(), this.enabled_, other.hasEnabled(), other.enabled_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is field 1; a later occurrence overwrites the earlier
                                // value.
                                case 8:
                                    this.bitField0_ |= 1;
                                    this.enabled_ = input.readBool();
                                    break;
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                        break;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled reply is attached to the rethrown error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        // Lazily creates the shared parser under the class lock.
                        synchronized (EnabledReply.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returns the shared parser through GET_PARSER.
         */
        public static Parser<EnabledReply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Adds no members; EnabledReply and its Builder implement it.
     */
    public interface EnabledReplyOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * One required boolean in field 1, wire tag 8, with the same layout and checks as
     * EnabledRequest and EnabledReply but as its own type.
     */
    public static final class EnabledResponse extends GeneratedMessageLite<EnabledResponse, EnabledResponse.Builder> implements EnabledResponseOrBuilder {
        private static final EnabledResponse DEFAULT_INSTANCE;
        private static volatile Parser<EnabledResponse> PARSER = null;
        /**
         * Bit 1 marks enabled_ as present.
         */
        private int bitField0_;
        private boolean enabled_ = false;
        private byte memoizedIsInitialized = (byte) -1;

        /**
         * No setters; responses are filled by parsing.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<EnabledResponse, Builder> implements EnabledResponseOrBuilder {
            private Builder() {
                super(EnabledResponse.DEFAULT_INSTANCE);
            }
        }

        static {
            DEFAULT_INSTANCE = new EnabledResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private EnabledResponse() {
        }

        /**
         * Tests bit 1, the only required check.
         */
        public boolean hasEnabled() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns false when absent or sent as false.
         */
        public boolean getEnabled() {
            return this.enabled_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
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
                // Exactly 2 bytes when present: tag 8 and a single value byte.
                size = 0 + CodedOutputStream.computeBoolSize(1, this.enabled_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new EnabledResponse();
                case IS_INITIALIZED:
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == (byte) 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == (byte) 0) {
                        return null;
                    }
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // A missing field 1 fails the check and an present one passes.
                    if (!hasEnabled()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (shouldMemoize) {
                        this.memoizedIsInitialized = (byte) 1;
                    }
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    EnabledResponse other = (EnabledResponse) arg1;
                    this.enabled_ = visitor.visitBoolean(hasEnabled(), this.enabled_, other.hasEnabled(), other.enabled_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is field 1 as a varint; any nonzero value reads as true.
                                case 8:
                                    this.bitField0_ |= 1;
                                    this.enabled_ = input.readBool();
                                    break;
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                        break;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled response is attached to the rethrown error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        // Lazily creates the shared parser under the class lock.
                        synchronized (EnabledResponse.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returns the shared parser through GET_PARSER.
         */
        public static Parser<EnabledResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Adds no members; EnabledResponse and its Builder implement it.
     */
    public interface EnabledResponseOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * One required boolean, status, in field 1, wire tag 8. Its value is read through getEnabled,
     * and its presence through hasStatus.
     */
    public static final class UploadFeedsShareResult extends GeneratedMessageLite<UploadFeedsShareResult, UploadFeedsShareResult.Builder> implements UploadFeedsShareResultOrBuilder {
        private static final UploadFeedsShareResult DEFAULT_INSTANCE;
        private static volatile Parser<UploadFeedsShareResult> PARSER = null;
        private int bitField0_;
        /**
         * False until parsed, and false again whenever field 1 is absent.
         */
        private boolean status_ = false;
        private byte memoizedIsInitialized = (byte) -1;

        /**
         * No setters; results are filled by parsing.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<UploadFeedsShareResult, Builder> implements UploadFeedsShareResultOrBuilder {
            private Builder() {
                super(UploadFeedsShareResult.DEFAULT_INSTANCE);
            }
        }

        static {
            DEFAULT_INSTANCE = new UploadFeedsShareResult();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private UploadFeedsShareResult() {
        }

        /**
         * Tests bit 1, which IS_INITIALIZED requires.
         */
        public boolean hasStatus() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns status_, the only field. It is false when absent, so check hasStatus first.
         */
        public boolean getEnabled() {
            return this.status_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeBool(1, this.status_);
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
                // A present status costs 2 bytes: one tag byte and one value byte.
                size = 0 + CodedOutputStream.computeBoolSize(1, this.status_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UploadFeedsShareResult();
                case IS_INITIALIZED:
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == (byte) 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == (byte) 0) {
                        return null;
                    }
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Fails when status is missing and succeeds otherwise.
                    if (!hasStatus()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    } else if (shouldMemoize) {
                        this.memoizedIsInitialized = (byte) 1;
                    }
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    UploadFeedsShareResult other = (UploadFeedsShareResult) arg1;
                    this.status_ = visitor.visitBoolean(hasStatus(), this.status_, other.hasStatus(), other.status_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is field 1; a later occurrence overwrites the earlier
                                // status.
                                case 8:
                                    this.bitField0_ |= 1;
                                    this.status_ = input.readBool();
                                    break;
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                        break;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled result is attached to the rethrown error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        // Lazily creates the shared parser under the class lock.
                        synchronized (UploadFeedsShareResult.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returns the shared parser through GET_PARSER.
         */
        public static Parser<UploadFeedsShareResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Adds no members; UploadFeedsShareResult and its Builder implement it.
     */
    public interface UploadFeedsShareResultOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Numbers 0 to 6 for the feed operations, from fetching lists and details to uploading like,
     * collect, share and read events. No message in this file has a field of this type.
     */
    public enum Action implements Internal.EnumLite {
        FETCH_FEEDS_LIST(0),
        FETCH_FEEDS_DETAIL(1),
        UPLOAD_FEEDS_LIKE(2),
        UPLOAD_FEEDS_COLLECT(3),
        UPLOAD_FEEDS_SHARE(4),
        UPLOAD_FEEDS_READED(5),
        FETCH_COLLECTED_FEEDS_LIST(6);

        /**
         * Number constants matching the constants' values, usable where an int is needed, such as
         * in a switch on getNumber().
         */
        public static final int FETCH_COLLECTED_FEEDS_LIST_VALUE = 6;
        public static final int FETCH_FEEDS_DETAIL_VALUE = 1;
        public static final int FETCH_FEEDS_LIST_VALUE = 0;
        public static final int UPLOAD_FEEDS_COLLECT_VALUE = 3;
        public static final int UPLOAD_FEEDS_LIKE_VALUE = 2;
        public static final int UPLOAD_FEEDS_READED_VALUE = 5;
        public static final int UPLOAD_FEEDS_SHARE_VALUE = 4;
        /**
         * Lets the protobuf runtime turn a number into a constant through forNumber.
         */
        private static final Internal.EnumLiteMap<Action> internalValueMap = new Internal.EnumLiteMap<Action>() {
            public Action findValueByNumber(int number) {
                return Action.forNumber(number);
            }
        };
        private final int value;

        /**
         * Returns the number given to the constructor. Example: UPLOAD_FEEDS_SHARE returns 4.
         */
        public final int getNumber() {
            return this.value;
        }

        /**
         * Deprecated overload forwarding to forNumber, so it returns null for unknown numbers
         * instead of throwing.
         */
        @Deprecated
        public static Action valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps 0 to 6 to their constants and returns null for anything else. Example: 5 gives
         * UPLOAD_FEEDS_READED and 7 gives null, so callers must handle null.
         */
        public static Action forNumber(int value) {
            switch (value) {
                case 0:
                    return FETCH_FEEDS_LIST;
                case 1:
                    return FETCH_FEEDS_DETAIL;
                case 2:
                    return UPLOAD_FEEDS_LIKE;
                case 3:
                    return UPLOAD_FEEDS_COLLECT;
                case 4:
                    return UPLOAD_FEEDS_SHARE;
                case 5:
                    return UPLOAD_FEEDS_READED;
                case 6:
                    return FETCH_COLLECTED_FEEDS_LIST;
                default:
                    return null;
            }
        }

        /**
         * Exposes the number lookup map to the runtime.
         */
        public static Internal.EnumLiteMap<Action> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Each constant keeps the wire number it was declared with.
         */
        private Action(int value) {
            this.value = value;
        }
    }
}
