package com.quarelia.app.yizhi.proto;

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
 * Pure holder with no state of its own; every message, builder and enum is a static nested type
 * reached as FeedsCommentProtos.Name, so callers never instantiate this class.
 */
public final class FeedsCommentProtos {

    /**
     * Declares no accessors; like the other OrBuilder interfaces here, it only gives the message
     * and its builder a common type.
     */
    public interface FeedsCommentStateOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Two-field message: a boolean at field 1 and an int64 at field 2. Both fields are required by
     * IS_INITIALIZED, so an explicit false or 0 counts as set, while a field never written or
     * parsed does not, even though its getter returns the same false or 0.
     */
    public static final class FeedsCommentState extends GeneratedMessageLite<FeedsCommentState, FeedsCommentState.FeedsCommentStateBuilder> implements FeedsCommentStateOrBuilder {
        /**
         * Blank final assigned in the static block below; it serves as the prototype for builders
         * and the parser, and IS_INITIALIZED hands it back as a non-null marker meaning
         * "complete".
         */
        private static final FeedsCommentState DEFAULT_INSTANCE;
        /**
         * Created on first GET_PARSER request; volatile so that a thread passing the
         * unsynchronized null check sees a fully built parser published by another thread.
         */
        private static volatile Parser<FeedsCommentState> PARSER = null;

        /**
         * Field-presence bitmask: 0x1 marks flag, 0x2 marks count. Code in this class only ORs
         * bits in and never clears them, so once a field is present it stays present for the life
         * of the instance.
         */
        private int presence;
        /**
         * Tri-state cache for IS_INITIALIZED: -1 means not yet computed, 0 means a required field
         * was found missing, 1 means every required field was present.
         */
        private byte memoizedIsInitialized = -1;
        private boolean flag = false;
        private long count = 0L;

        /**
         * Tests bit 0x1 of presence; for example presence 0b10 gives false here while hasCount
         * returns true, even though getFlag then returns false either way.
         */
        public boolean hasFlag() {
            return ((this.presence) & 0x00000001) == 0x00000001;
        }

        public boolean getFlag() {
            return this.flag;
        }

        /**
         * Tests bit 0x2; this is how a caller tells an explicit count of 0 from an unset one,
         * since getCount returns 0 in both cases.
         */
        public boolean hasCount() {
            return ((this.presence) & 0x00000002) == 0x00000002;
        }

        public long getCount() {
            return this.count;
        }

        /**
         * Single entry point through which the GeneratedMessageLite base class asks for each
         * lifecycle operation; the meaning of arg0 and arg1 depends on the requested case, and
         * each case casts them to the type it expects.
         */
        @Override
        protected final Object dynamicMethod
                (
                        MethodToInvoke method,
                        Object arg0, Object arg1
                ) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FeedsCommentState();
                // A non-null result means initialized and null means not; DEFAULT_INSTANCE is
                // returned only as a convenient non-null object, not as data.
                case IS_INITIALIZED: {
                    // A cached answer of 1 or 0 is returned at once, skipping the per-field checks
                    // below.
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }

                    // arg0 carries a Boolean that says whether to cache the answer; when it is
                    // false the result is computed but memoizedIsInitialized stays -1, so the next
                    // call checks again.
                    boolean shouldMemoize = (Boolean) arg0;
                    // Required fields are tested in declaration order and the first missing one
                    // ends the check; with flag set but count unset, the first test passes and the
                    // second returns null.
                    if (!hasFlag()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasCount()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        this.memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // Nothing to freeze here because every field is a scalar; the unknown-field set is
                // handled by the base class.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new FeedsCommentState.FeedsCommentStateBuilder();
                // Combines this message with arg1 field by field through the visitor, which
                // receives both presence flags and both values and returns the value to keep; for
                // a merge, a field set in the other message replaces this one.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    FeedsCommentState other = (FeedsCommentState) arg1;
                    flag = visitor.visitBoolean(hasFlag(), flag,
                            other.hasFlag(), other.flag);
                    count = visitor.visitLong(hasCount(), count,
                            other.hasCount(), other.count);
                    // Presence bits are ORed in only for the merge visitor, so other visitors walk
                    // the fields without altering this instance's mask.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        presence |= other.presence;
                    }
                    return this;
                }
                // Reads fields from arg0 until a zero tag or an end-group tag stops the loop; each
                // tag is (fieldNumber << 3) | wireType, so field order on the wire does not matter
                // and a repeated field simply overwrites the earlier value.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // readTag returns 0 at the end of the input, which is the normal way
                            // the loop ends.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is field 1 with wire type 0 (varint), since 1 << 3 | 0 =
                                // 8.
                                case 8: {
                                    this.presence |= 0x00000001;
                                    this.flag = input.readBool();
                                    break;
                                }
                                // Tag 16 is field 2 as a varint (2 << 3 | 0); readInt64 accepts
                                // the full signed 64-bit range.
                                case 16: {
                                    this.presence |= 0x00000002;
                                    this.count = input.readInt64();
                                    break;
                                }
                                // Any other tag is kept by parseUnknownField so writeTo can emit
                                // it again; a false return signals an end-group tag, which also
                                // ends this message.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the parse error is
                            // wrapped in a RuntimeException; setUnfinishedMessage attaches this
                            // partly filled instance so the fields read before the failure remain
                            // reachable from the exception.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain I/O failure is converted into InvalidProtocolBufferException
                            // with the same message, so callers only have to handle one exception
                            // type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // MERGE_FROM_STREAM has no return of its own; after its loop ends, control falls
                // through into this case, so a completed merge returns DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    // Double-checked locking: the outer test avoids taking the class lock once the
                    // parser exists, and the inner test stops two racing threads from each
                    // creating one.
                    if (PARSER == null) {
                        synchronized (FeedsCommentState.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached for any MethodToInvoke value not handled above.
            throw new UnsupportedOperationException();
        }

        /**
         * Writes only present fields, in ascending field number, then the preserved unknown
         * fields; with flag true and count 5 both set, the output is the four bytes 08 01 10 05.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((presence) & 0x00000001) == 0x00000001) {
                output.writeBool(1, this.flag);
            }
            if (((presence) & 0x00000002) == 0x00000002) {
                output.writeInt64(2, this.count);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize starts at -1; any other value is taken as an already computed
            // size and returned unchanged.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Each present field adds its tag plus its encoded value; for flag true and count 5
            // that is 2 + 2 = 4 bytes, matching what writeTo produces.
            if (((presence) & 0x00000001) == 0x00000001) {
                size += CodedOutputStream.computeBoolSize(1, this.flag);
            }
            if (((presence) & 0x00000002) == 0x00000002) {
                size += CodedOutputStream.computeInt64Size(2, this.count);
            }
            size += unknownFields.getSerializedSize();
            // The sum is cached, so later calls return it without walking the fields again.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Goes through getParserForType, which reaches the GET_PARSER case above and so shares the
         * lazily created parser.
         */
        public static Parser<FeedsCommentState> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // The default instance is built and frozen here; it must exist before any builder or
            // parser is created, since both constructors read DEFAULT_INSTANCE.
            DEFAULT_INSTANCE = new FeedsCommentState();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private, so new instances come only from the static block, NEW_MUTABLE_INSTANCE, or a
         * builder copying the default.
         */
        private FeedsCommentState() {
        }

        /**
         * Builder with no field setters of its own; it starts from DEFAULT_INSTANCE and can only
         * be filled through the base builder's merge methods.
         */
        public static final class FeedsCommentStateBuilder
                extends GeneratedMessageLite.Builder<FeedsCommentState, FeedsCommentStateBuilder>
                implements FeedsCommentStateOrBuilder {
            private FeedsCommentStateBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Marker interface shared by FeedsComment and its Builder; it adds no accessors.
     */
    public interface FeedsCommentOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Comment message with nine fields. IS_INITIALIZED requires commentId, content, createTime,
     * authorName, likeCount, replyCount and location; avatarUrl and badge may be absent, but a
     * badge that is present must itself pass its own initialization check.
     */
    public static final class FeedsComment extends
            GeneratedMessageLite<FeedsComment, FeedsComment.Builder> implements FeedsCommentOrBuilder {
        /**
         * Created at declaration and frozen by the static block further down; Java runs static
         * initializers in textual order, so the instance exists before makeImmutable is called on
         * it.
         */
        private static final FeedsComment DEFAULT_INSTANCE = new FeedsComment();
        private static volatile Parser<FeedsComment> PARSER = null;

        /**
         * Presence bits in field order: 0x1 commentId, 0x2 content, 0x4 createTime, 0x8
         * authorName, 0x10 likeCount, 0x20 avatarUrl, 0x40 badge, 0x80 replyCount, 0x100 location.
         */
        private int presence;
        private long commentId = 0L;
        private String content = "";
        private long createTime = 0L;
        private String authorName = "";
        private long likeCount = 0L;
        private String avatarUrl = "";
        /**
         * Left null until set or parsed; getBadge hides the null by returning the AccountDetail
         * default instance, and the badge visit treats null as unset.
         */
        private AccountDetailProtos.AccountDetail badge;
        private long replyCount = 0L;
        private String location = "";

        public boolean hasCommentId() {
            return ((presence) & 0x00000001) == 0x00000001;
        }

        /**
         * Private: values are set only through Builder, which copies the instance
         * first so the shared default is never changed.
         */
        private void setCommentId(final long value) {
            presence |= 0x00000001;
            this.commentId = value;
        }

        /**
         * Tests bit 0x2; since content defaults to the empty string, this is the only way to tell
         * an explicit "" from an unset field.
         */
        public boolean hasContent() {
            return ((presence) & 0x00000002) == 0x00000002;
        }

        public String getContent() {
            return content;
        }

        /**
         * A null value is rejected before the presence bit is touched, so a failed call leaves the
         * message unchanged.
         */
        private void setContent(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.presence |= 0x00000002;
            this.content = value;
        }

        public boolean hasCreateTime() {
            return ((presence) & 0x00000004) == 0x00000004;
        }

        private void setCreateTime(final long value) {
            presence |= 0x00000004;
            this.createTime = value;
        }

        public boolean hasAuthorName() {
            return ((presence) & 0x00000008) == 0x00000008;
        }

        public String getAuthorName() {
            return authorName;
        }

        /**
         * Same null rule as setContent: the exception is thrown before bit 0x8 or the field
         * changes.
         */
        private void setAuthorName(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.presence |= 0x00000008;
            this.authorName = value;
        }

        public boolean hasLikeCount() {
            return ((presence) & 0x00000010) == 0x00000010;
        }

        private void setLikeCount(final long value) {
            presence |= 0x00000010;
            this.likeCount = value;
        }

        public boolean hasAvatarUrl() {
            return ((presence) & 0x00000020) == 0x00000020;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        /**
         * Null is rejected before bit 0x20 is set; an empty string is accepted and marks the field
         * present.
         */
        private void setAvatarUrl(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.presence |= 0x00000020;
            this.avatarUrl = value;
        }

        /**
         * Bit 0x40 is set only by setBadge or by parsing field 7, and both paths also give badge a
         * non-null value.
         */
        public boolean hasBadge() {
            return ((presence) & 0x00000040) == 0x00000040;
        }

        /**
         * Never returns null; when no badge was set, the result is the shared AccountDetail
         * default instance while hasBadge stays false.
         */
        public AccountDetailProtos.AccountDetail getBadge() {
            return badge == null ? AccountDetailProtos.AccountDetail.getDefaultInstance() : badge;
        }

        /**
         * Stores the reference and then sets bit 0x40; a null argument throws before either
         * happens.
         */
        private void setBadge(
                final AccountDetailProtos.AccountDetail value) {
            if (value == null) {
                throw new NullPointerException();
            }
            badge = value;
            presence |= 0x00000040;
        }

        public boolean hasReplyCount() {
            return ((presence) & 0x00000080) == 0x00000080;
        }

        private void setReplyCount(final long value) {
            presence |= 0x00000080;
            this.replyCount = value;
        }

        public boolean hasLocation() {
            return ((presence) & 0x00000100) == 0x00000100;
        }

        public String getLocation() {
            return location;
        }

        /**
         * Null is rejected first; any non-null string, including "", marks location present for
         * the required-field check.
         */
        private void setLocation(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.presence |= 0x00000100;
            this.location = value;
        }

        /**
         * Same -1 / 0 / 1 cache as in FeedsCommentState, here covering seven required fields plus
         * the nested badge.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        protected final Object dynamicMethod
                (
                        MethodToInvoke method,
                        Object arg0, Object arg1
                ) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FeedsComment();
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }

                    // When arg0 is false the answer is not stored, so a later call repeats every
                    // check below.
                    boolean shouldMemoize = (Boolean) arg0;
                    // The seven required fields are tested one by one; for example, a comment with
                    // everything but location set passes six tests and returns null at the
                    // location test.
                    if (!hasCommentId()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasContent()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasCreateTime()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasAuthorName()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasLikeCount()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasReplyCount()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasLocation()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // The badge is consulted only when present; an absent badge never makes the
                    // comment incomplete, but a present one that fails its own isInitialized does.
                    if (hasBadge()) {
                        if (!getBadge().isInitialized()) {
                            if (shouldMemoize) {
                                this.memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    // Reached only when every required field is present and any present badge is
                    // complete.
                    if (shouldMemoize) {
                        this.memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // Only scalar, string and message references are held, so nothing needs freezing
                // here.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Each field is passed through the visitor with both presence flags; for a merge,
                // a field that is set in the other message wins.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    FeedsComment other = (FeedsComment) arg1;
                    commentId = visitor.visitLong(hasCommentId(), commentId,
                            other.hasCommentId(), other.commentId);
                    content = visitor.visitString(hasContent(), content,
                            other.hasContent(), other.content);
                    createTime = visitor.visitLong(hasCreateTime(), createTime,
                            other.hasCreateTime(), other.createTime);
                    authorName = visitor.visitString(hasAuthorName(), authorName,
                            other.hasAuthorName(), other.authorName);
                    likeCount = visitor.visitLong(hasLikeCount(), likeCount,
                            other.hasLikeCount(), other.likeCount);
                    avatarUrl = visitor.visitString(hasAvatarUrl(), avatarUrl,
                            other.hasAvatarUrl(), other.avatarUrl);
                    // The badge goes through visitMessage with only the two references and no
                    // presence flags, so a null reference is what marks it as unset here.
                    badge = visitor.visitMessage(badge, other.badge);
                    replyCount = visitor.visitLong(hasReplyCount(), replyCount,
                            other.hasReplyCount(), other.replyCount);
                    location = visitor.visitString(hasLocation(), location,
                            other.hasLocation(), other.location);
                    // Only a merge ORs in the other message's presence bits, so after merging, a
                    // field counts as present if it was present in either message.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        presence |= other.presence;
                    }
                    return this;
                }
                // Same tag loop as in FeedsCommentState; each string case reads its value before
                // setting the presence bit, so a failing read leaves that bit as it was.
                case MERGE_FROM_STREAM: {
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
                                // Tag 8 is field 1, commentId, as a varint.
                                case 8: {
                                    this.presence |= 0x00000001;
                                    this.commentId = input.readInt64();
                                    break;
                                }
                                // Tag 18 is field 2 with wire type 2 (length-delimited), since 2
                                // << 3 | 2 = 18; a content of "hi" arrives as 12 02 68 69.
                                case 18: {
                                    String s = input.readString();

                                    this.presence |= 0x00000002;
                                    this.content = s;
                                    break;
                                }
                                // Tag 24 is field 3, createTime, as a varint (3 << 3 | 0).
                                case 24: {
                                    this.presence |= 0x00000004;
                                    this.createTime = input.readInt64();
                                    break;
                                }
                                // Tag 34 is field 4, authorName, length-delimited (4 << 3 | 2).
                                case 34: {
                                    String s = input.readString();

                                    this.presence |= 0x00000008;
                                    this.authorName = s;
                                    break;
                                }
                                // Tag 40 is field 5, likeCount, as a varint (5 << 3 | 0).
                                case 40: {
                                    this.presence |= 0x00000010;
                                    this.likeCount = input.readInt64();
                                    break;
                                }
                                // Tag 50 is field 6, avatarUrl, length-delimited (6 << 3 | 2).
                                case 50: {
                                    String s = input.readString();

                                    this.presence |= 0x00000020;
                                    this.avatarUrl = s;
                                    break;
                                }
                                // Tag 58 is field 7, the nested badge (7 << 3 | 2). When a badge
                                // is already present, the new one is merged on top of it through a
                                // builder instead of replacing it, so if a first badge carries
                                // field A and a second carries field B, the result has both, with
                                // the second winning wherever both are set.
                                case 58: {
                                    AccountDetailProtos.AccountDetail.AccountDetailBuilder subBuilder = null;
                                    if (((presence) & 0x00000040) == 0x00000040) {
                                        // The builder is taken before readMessage reassigns badge,
                                        // so it still holds the earlier value for the merge below.
                                        subBuilder = badge.toBuilder();
                                    }
                                    badge = input.readMessage(AccountDetailProtos.AccountDetail.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(badge);
                                        // buildPartial skips the initialization check, so an
                                        // incomplete nested badge is kept and is reported later by
                                        // IS_INITIALIZED instead of failing the parse.
                                        badge = subBuilder.buildPartial();
                                    }
                                    this.presence |= 0x00000040;
                                    break;
                                }
                                // Tag 64 is field 8, replyCount, as a varint (8 << 3 | 0).
                                case 64: {
                                    this.presence |= 0x00000080;
                                    this.replyCount = input.readInt64();
                                    break;
                                }
                                // Tag 74 is field 9, location, length-delimited (9 << 3 | 2).
                                case 74: {
                                    String s = input.readString();

                                    this.presence |= 0x00000100;
                                    this.location = s;
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Also the landing point when the MERGE_FROM_STREAM loop ends and falls through.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                // Same double-checked lazy creation as FeedsCommentState, locking on this class
                // instead.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (FeedsComment.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Emits only fields whose bit is set, in field order 1 to 9; badge is written through
         * getBadge, which is non-null whenever bit 0x40 is on.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((presence) & 0x00000001) == 0x00000001) {
                output.writeInt64(1, this.commentId);
            }
            if (((presence) & 0x00000002) == 0x00000002) {
                // String fields are written as UTF-8 bytes preceded by their byte length.
                output.writeString(2, getContent());
            }
            if (((presence) & 0x00000004) == 0x00000004) {
                output.writeInt64(3, this.createTime);
            }
            if (((presence) & 0x00000008) == 0x00000008) {
                output.writeString(4, getAuthorName());
            }
            if (((presence) & 0x00000010) == 0x00000010) {
                output.writeInt64(5, this.likeCount);
            }
            if (((presence) & 0x00000020) == 0x00000020) {
                output.writeString(6, getAvatarUrl());
            }
            if (((presence) & 0x00000040) == 0x00000040) {
                // writeMessage writes the badge's own serialized size before its bytes, which is
                // why computeMessageSize below includes that length prefix.
                output.writeMessage(7, getBadge());
            }
            if (((presence) & 0x00000080) == 0x00000080) {
                output.writeInt64(8, this.replyCount);
            }
            if (((presence) & 0x00000100) == 0x00000100) {
                output.writeString(9, getLocation());
            }
            unknownFields.writeTo(output);
        }

        /**
         * Returns the cached size when one exists, otherwise sums each present field the same way
         * writeTo writes it.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (((presence) & 0x00000001) == 0x00000001) {
                // For commentId 7 this adds 2 bytes, one for tag 8 and one for the value; a
                // negative id adds 11, because negative int64 values always take ten varint bytes.
                size += CodedOutputStream.computeInt64Size(1, this.commentId);
            }
            if (((presence) & 0x00000002) == 0x00000002) {
                // For content "hi": 1 tag byte, 1 length byte and 2 data bytes, giving 4.
                size += CodedOutputStream.computeStringSize(2, getContent());
            }
            if (((presence) & 0x00000004) == 0x00000004) {
                size += CodedOutputStream.computeInt64Size(3, this.createTime);
            }
            if (((presence) & 0x00000008) == 0x00000008) {
                size += CodedOutputStream.computeStringSize(4, getAuthorName());
            }
            if (((presence) & 0x00000010) == 0x00000010) {
                size += CodedOutputStream.computeInt64Size(5, this.likeCount);
            }
            if (((presence) & 0x00000020) == 0x00000020) {
                size += CodedOutputStream.computeStringSize(6, getAvatarUrl());
            }
            if (((presence) & 0x00000040) == 0x00000040) {
                size += CodedOutputStream.computeMessageSize(7, getBadge());
            }
            if (((presence) & 0x00000080) == 0x00000080) {
                size += CodedOutputStream.computeInt64Size(8, this.replyCount);
            }
            if (((presence) & 0x00000100) == 0x00000100) {
                size += CodedOutputStream.computeStringSize(9, getLocation());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Returns the shared parser created through GET_PARSER.
         */
        public static Parser<FeedsComment> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * toBuilder on the frozen default gives an empty builder; its first setter call copies the
         * instance before writing, so the default itself stays unchanged.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        static {
            // Freezes the default instance once, before it is handed out as a builder prototype or
            // used as the "complete" marker.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private FeedsComment() {
        }

        /**
         * Chainable builder whose setters all follow one pattern: copyOnWrite, then the message's
         * private setter, then return this. Setting only commentId and content and calling build()
         * fails the required-field check because createTime and the other required fields are
         * missing; buildPartial returns the message without that check.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<FeedsComment, Builder>
                implements FeedsCommentOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * copyOnWrite must come before the write so that a message already returned by build()
             * is not modified afterwards.
             */
            public Builder setCommentId(long value) {
                copyOnWrite();
                ((FeedsComment) this.instance).setCommentId(value);
                return this;
            }

            /**
             * A null argument throws NullPointerException from the message's setter, after
             * copyOnWrite has already run.
             */
            public Builder setContent(String value) {
                copyOnWrite();
                ((FeedsComment) this.instance).setContent(value);
                return this;
            }

            public Builder setCreateTime(long value) {
                copyOnWrite();
                ((FeedsComment) this.instance).setCreateTime(value);
                return this;
            }

            public Builder setAuthorName(String value) {
                copyOnWrite();
                ((FeedsComment) this.instance).setAuthorName(value);
                return this;
            }

            public Builder setLikeCount(long value) {
                copyOnWrite();
                ((FeedsComment) this.instance).setLikeCount(value);
                return this;
            }

            public Builder setAvatarUrl(String value) {
                copyOnWrite();
                ((FeedsComment) this.instance).setAvatarUrl(value);
                return this;
            }

            /**
             * Replaces any earlier badge outright; unlike parsing field 7 twice, nothing is
             * merged.
             */
            public Builder setBadge(AccountDetailProtos.AccountDetail value) {
                copyOnWrite();
                ((FeedsComment) this.instance).setBadge(value);
                return this;
            }

            public Builder setReplyCount(long value) {
                copyOnWrite();
                ((FeedsComment) this.instance).setReplyCount(value);
                return this;
            }

            public Builder setLocation(String value) {
                copyOnWrite();
                ((FeedsComment) this.instance).setLocation(value);
                return this;
            }
        }
    }

    /**
     * Marker interface for FeedsCommentData and its builder.
     */
    public interface FeedsCommentDataOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Read-only comment record with eleven fields and no field setters. IS_INITIALIZED requires
     * timestamp, updateTime, status, nickname, avatarUrl and likeCount; content, replyCount,
     * createTime, title and pinned may be absent. It is also the element type of FeedsCommentList.
     */
    public static final class FeedsCommentData extends
            GeneratedMessageLite<FeedsCommentData, FeedsCommentData.FeedsCommentDataBuilder> implements FeedsCommentDataOrBuilder {
        private static final FeedsCommentData DEFAULT_INSTANCE = new FeedsCommentData();
        private static volatile Parser<FeedsCommentData> PARSER = null;

        /**
         * Presence bits follow field order: 0x1 timestamp, 0x2 updateTime, 0x4 content, 0x8
         * status, 0x10 nickname, 0x20 avatarUrl, 0x40 likeCount, 0x80 replyCount, 0x100
         * createTime, 0x200 title, 0x400 pinned.
         */
        private int presence;
        private long timestamp = 0L;
        private long updateTime = 0L;
        private String content = "";
        /**
         * Plain int32 with no enum mapping, so any number parsed from field 4 is kept as it is.
         */
        private int status = 0;
        private String nickname = "";
        private String avatarUrl = "";
        private long likeCount = 0L;
        /**
         * Stored as int32 here, so field 8 is read with readInt32 and written with writeInt32.
         */
        private int replyCount = 0;
        private long createTime = 0L;
        private String title = "";
        private boolean pinned = false;

        public boolean hasTimestamp() {
            return ((presence) & 0x00000001) == 0x00000001;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean hasUpdateTime() {
            return ((presence) & 0x00000002) == 0x00000002;
        }

        public boolean hasContent() {
            return ((presence) & 0x00000004) == 0x00000004;
        }

        public String getContent() {
            return content;
        }

        public boolean hasStatus() {
            return ((presence) & 0x00000008) == 0x00000008;
        }

        /**
         * Returns 0 both when status was explicitly 0 and when it was never set; hasStatus tells
         * the two apart.
         */
        public int getStatus() {
            return status;
        }

        public boolean hasNickname() {
            return ((presence) & 0x00000010) == 0x00000010;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean hasAvatarUrl() {
            return ((presence) & 0x00000020) == 0x00000020;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public boolean hasLikeCount() {
            return ((presence) & 0x00000040) == 0x00000040;
        }

        public long getLikeCount() {
            return likeCount;
        }

        public boolean hasReplyCount() {
            return ((presence) & 0x00000080) == 0x00000080;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public boolean hasCreateTime() {
            return ((presence) & 0x00000100) == 0x00000100;
        }

        public long getCreateTime() {
            return createTime;
        }

        public boolean hasTitle() {
            return ((presence) & 0x00000200) == 0x00000200;
        }

        public String getTitle() {
            return title;
        }

        public boolean hasPinned() {
            return ((presence) & 0x00000400) == 0x00000400;
        }

        /**
         * Returns false when unset; hasPinned distinguishes an explicit false.
         */
        public boolean isPinned() {
            return this.pinned;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        protected final Object dynamicMethod
                (
                        MethodToInvoke method,
                        Object arg0, Object arg1
                ) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FeedsCommentData();
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }

                    // Whether the result is cached depends on the Boolean in arg0, as in the other
                    // messages.
                    boolean shouldMemoize = (Boolean) arg0;
                    // The six required fields are tested in this order; content is not among them,
                    // so a record without content can still be complete.
                    if (!hasTimestamp()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasUpdateTime()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasStatus()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasNickname()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasAvatarUrl()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasLikeCount()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        this.memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // Only scalars and strings are held, so there is nothing to freeze.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new FeedsCommentDataBuilder();
                // All eleven fields go through the visitor with their presence flags; ints use
                // visitInt, longs visitLong, strings visitString, the flag visitBoolean.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    FeedsCommentData other = (FeedsCommentData) arg1;
                    timestamp = visitor.visitLong(hasTimestamp(), timestamp,
                            other.hasTimestamp(), other.timestamp);
                    updateTime = visitor.visitLong(hasUpdateTime(), updateTime,
                            other.hasUpdateTime(), other.updateTime);
                    content = visitor.visitString(hasContent(), content,
                            other.hasContent(), other.content);
                    status = visitor.visitInt(hasStatus(), status,
                            other.hasStatus(), other.status);
                    nickname = visitor.visitString(hasNickname(), nickname,
                            other.hasNickname(), other.nickname);
                    avatarUrl = visitor.visitString(hasAvatarUrl(), avatarUrl,
                            other.hasAvatarUrl(), other.avatarUrl);
                    likeCount = visitor.visitLong(hasLikeCount(), likeCount,
                            other.hasLikeCount(), other.likeCount);
                    replyCount = visitor.visitInt(hasReplyCount(), replyCount,
                            other.hasReplyCount(), other.replyCount);
                    createTime = visitor.visitLong(hasCreateTime(), createTime,
                            other.hasCreateTime(), other.createTime);
                    title = visitor.visitString(hasTitle(), title,
                            other.hasTitle(), other.title);
                    pinned = visitor.visitBoolean(hasPinned(), pinned,
                            other.hasPinned(), other.pinned);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        presence |= other.presence;
                    }
                    return this;
                }
                // Tag loop for fields 1 to 11; each string case reads its value fully before
                // setting its presence bit.
                case MERGE_FROM_STREAM: {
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
                                // Tags 8 and 16 are fields 1 and 2, both int64 varints.
                                case 8: {
                                    this.presence |= 0x00000001;
                                    this.timestamp = input.readInt64();
                                    break;
                                }
                                case 16: {
                                    this.presence |= 0x00000002;
                                    this.updateTime = input.readInt64();
                                    break;
                                }
                                // Tag 26 is field 3, content, length-delimited (3 << 3 | 2).
                                case 26: {
                                    String s = input.readString();

                                    this.presence |= 0x00000004;
                                    this.content = s;
                                    break;
                                }
                                // Tag 32 is field 4, status; readInt32 keeps the low 32 bits of
                                // the varint, so a negative status encoded as ten bytes comes back
                                // as the same negative int.
                                case 32: {
                                    this.presence |= 0x00000008;
                                    this.status = input.readInt32();
                                    break;
                                }
                                // Tag 42 is field 5, nickname (5 << 3 | 2).
                                case 42: {
                                    String s = input.readString();

                                    this.presence |= 0x00000010;
                                    this.nickname = s;
                                    break;
                                }
                                case 50: {
                                    String s = input.readString();

                                    this.presence |= 0x00000020;
                                    this.avatarUrl = s;
                                    break;
                                }
                                // Tag 56 is field 7, likeCount, as a varint (7 << 3 | 0).
                                case 56: {
                                    this.presence |= 0x00000040;
                                    this.likeCount = input.readInt64();
                                    break;
                                }
                                // Tag 64 is field 8, replyCount, read as int32.
                                case 64: {
                                    this.presence |= 0x00000080;
                                    this.replyCount = input.readInt32();
                                    break;
                                }
                                // Tag 72 is field 9, createTime, as a varint (9 << 3 | 0).
                                case 72: {
                                    this.presence |= 0x00000100;
                                    this.createTime = input.readInt64();
                                    break;
                                }
                                // Tag 82 is field 10, title, length-delimited (10 << 3 | 2).
                                case 82: {
                                    String s = input.readString();

                                    this.presence |= 0x00000200;
                                    this.title = s;
                                    break;
                                }
                                // Tag 88 is field 11, pinned (11 << 3 | 0); readBool treats any
                                // non-zero varint as true.
                                case 88: {
                                    this.presence |= 0x00000400;
                                    this.pinned = input.readBool();
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Also reached by fall-through when the MERGE_FROM_STREAM loop above finishes.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (FeedsCommentData.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Writes present fields 1 to 11 in order, then unknown fields; field 11 is written even
         * when pinned is false, as long as its bit is set.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((presence) & 0x00000001) == 0x00000001) {
                output.writeInt64(1, this.timestamp);
            }
            if (((presence) & 0x00000002) == 0x00000002) {
                output.writeInt64(2, this.updateTime);
            }
            if (((presence) & 0x00000004) == 0x00000004) {
                output.writeString(3, getContent());
            }
            if (((presence) & 0x00000008) == 0x00000008) {
                // writeInt32 sign-extends negatives, so a status of -1 takes ten value bytes on
                // the wire.
                output.writeInt32(4, this.status);
            }
            if (((presence) & 0x00000010) == 0x00000010) {
                output.writeString(5, getNickname());
            }
            if (((presence) & 0x00000020) == 0x00000020) {
                output.writeString(6, getAvatarUrl());
            }
            if (((presence) & 0x00000040) == 0x00000040) {
                output.writeInt64(7, this.likeCount);
            }
            if (((presence) & 0x00000080) == 0x00000080) {
                output.writeInt32(8, this.replyCount);
            }
            if (((presence) & 0x00000100) == 0x00000100) {
                output.writeInt64(9, this.createTime);
            }
            if (((presence) & 0x00000200) == 0x00000200) {
                output.writeString(10, getTitle());
            }
            if (((presence) & 0x00000400) == 0x00000400) {
                output.writeBool(11, this.pinned);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Cached after the first computation; each present field adds its tag and encoded value,
         * and unknown fields are added last.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (((presence) & 0x00000001) == 0x00000001) {
                size += CodedOutputStream.computeInt64Size(1, this.timestamp);
            }
            if (((presence) & 0x00000002) == 0x00000002) {
                size += CodedOutputStream.computeInt64Size(2, this.updateTime);
            }
            if (((presence) & 0x00000004) == 0x00000004) {
                size += CodedOutputStream.computeStringSize(3, getContent());
            }
            if (((presence) & 0x00000008) == 0x00000008) {
                // For status 3 this adds 2 bytes; for status -1 it adds 11, matching the
                // sign-extended encoding writeTo produces.
                size += CodedOutputStream.computeInt32Size(4, this.status);
            }
            if (((presence) & 0x00000010) == 0x00000010) {
                size += CodedOutputStream.computeStringSize(5, getNickname());
            }
            if (((presence) & 0x00000020) == 0x00000020) {
                size += CodedOutputStream.computeStringSize(6, getAvatarUrl());
            }
            if (((presence) & 0x00000040) == 0x00000040) {
                size += CodedOutputStream.computeInt64Size(7, this.likeCount);
            }
            if (((presence) & 0x00000080) == 0x00000080) {
                size += CodedOutputStream.computeInt32Size(8, this.replyCount);
            }
            if (((presence) & 0x00000100) == 0x00000100) {
                size += CodedOutputStream.computeInt64Size(9, this.createTime);
            }
            if (((presence) & 0x00000200) == 0x00000200) {
                size += CodedOutputStream.computeStringSize(10, getTitle());
            }
            if (((presence) & 0x00000400) == 0x00000400) {
                // A boolean field always adds 2 bytes when present: one tag byte and one value
                // byte.
                size += CodedOutputStream.computeBoolSize(11, this.pinned);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static Parser<FeedsCommentData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private FeedsCommentData() {
        }

        public static final class FeedsCommentDataBuilder
                extends GeneratedMessageLite.Builder<FeedsCommentData, FeedsCommentDataBuilder>
                implements FeedsCommentDataOrBuilder {
            private FeedsCommentDataBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Marker interface for FeedsCommentList and its builder.
     */
    public interface FeedsCommentListOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Wraps a repeated field 1 of FeedsCommentData records. It has no presence mask, since a
     * repeated field's presence is just its length, and it is complete only when every element is.
     */
    public static final class FeedsCommentList extends
            GeneratedMessageLite<FeedsCommentList, FeedsCommentList.FeedsCommentListBuilder> implements FeedsCommentListOrBuilder {
        private static final FeedsCommentList DEFAULT_INSTANCE = new FeedsCommentList();
        private static volatile Parser<FeedsCommentList> PARSER = null;
        /**
         * Starts as the shared empty list from emptyProtobufList; parsing swaps in a mutable copy
         * before the first add, so the shared empty list is never written to.
         */
        private Internal.ProtobufList<FeedsCommentData> items = emptyProtobufList();

        /**
         * Returns the backing list, not a copy; once MAKE_IMMUTABLE has frozen it, attempts to
         * change it through this reference are refused.
         */
        public List<FeedsCommentData> getItemsList() {
            return items;
        }

        public int getItemsCount() {
            return items.size();
        }

        /**
         * Delegates to the list, so an index outside 0 to size - 1 throws
         * IndexOutOfBoundsException.
         */
        public FeedsCommentData getItems(int index) {
            return items.get(index);
        }

        private byte memoizedIsInitialized = -1;

        @Override
        protected final Object dynamicMethod
                (
                        MethodToInvoke method,
                        Object arg0, Object arg1
                ) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FeedsCommentList();
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }

                    // As in the other messages, arg0 decides whether the answer is cached.
                    boolean shouldMemoize = (Boolean) arg0;
                    // Checks each element's own required fields in order; an empty list passes.
                    // With three items where the second lacks nickname, the loop returns null at
                    // index 1 without looking at the third.
                    for (int i = 0; i < getItemsCount(); i++) {
                        if (!getItems(i).isInitialized()) {
                            if (shouldMemoize) {
                                this.memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    if (shouldMemoize) {
                        this.memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // Unlike the scalar-only messages, this one has state to freeze: the items list is
                // locked so the list returned by getItemsList can no longer change.
                case MAKE_IMMUTABLE:
                    items.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new FeedsCommentListBuilder();
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    FeedsCommentList other = (FeedsCommentList) arg1;
                    // For a merge, the visitor appends the other message's elements after this
                    // list's own, so merging two lists of 2 and 3 items yields 5.
                    items = visitor.visitList(items, other.items);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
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
                                // Tag 10 is field 1, length-delimited (1 << 3 | 2); each
                                // occurrence adds one element, so elements keep their wire order.
                                case 10: {
                                    // The list may be unmodifiable, for example the shared empty
                                    // list or a frozen list, so a mutable copy is made before the
                                    // first add.
                                    if (!items.isModifiable()) {
                                        items = GeneratedMessageLite.mutableCopy(items);
                                    }
                                    // Each element is parsed with FeedsCommentData's own parser,
                                    // which reads exactly one length-prefixed record and does not
                                    // consume the next element's bytes.
                                    items.add(input.readMessage(FeedsCommentData.parser(), extensionRegistry));
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Also reached by fall-through after the tag loop ends.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (FeedsCommentList.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes one field-1 entry per element in list order; an empty list writes nothing but
            // the unknown fields.
            for (int i = 0; i < items.size(); i++) {
                output.writeMessage(1, items.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Each element adds its tag, its length prefix and its own serialized size; with two
            // elements of 10 bytes each this gives 2 × (1 + 1 + 10) = 24.
            for (int i = 0; i < items.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, items.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static Parser<FeedsCommentList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private FeedsCommentList() {
        }

        public static final class FeedsCommentListBuilder
                extends GeneratedMessageLite.Builder<FeedsCommentList, FeedsCommentListBuilder>
                implements FeedsCommentListOrBuilder {
            private FeedsCommentListBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Marker interface for FeedsCommentAck and its builder.
     */
    public interface FeedsCommentAckOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * One-field reply carrying a required boolean at field 1.
     */
    public static final class FeedsCommentAck extends
            GeneratedMessageLite<FeedsCommentAck, FeedsCommentAck.FeedsCommentAckBuilder> implements FeedsCommentAckOrBuilder {
        private static final FeedsCommentAck DEFAULT_INSTANCE = new FeedsCommentAck();
        private static volatile Parser<FeedsCommentAck> PARSER = null;

        /**
         * Only bit 0x1 is used, marking success as present.
         */
        private int presence;
        private boolean success = false;

        public boolean hasSuccess() {
            return ((presence) & 0x00000001) == 0x00000001;
        }

        public boolean getSuccess() {
            return success;
        }

        /**
         * Same -1 / 0 / 1 cache as the other messages.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        protected final Object dynamicMethod
                (
                        MethodToInvoke method,
                        Object arg0, Object arg1
                ) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FeedsCommentAck();
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }

                    boolean shouldMemoize = (Boolean) arg0;
                    // Only presence matters here: an ack carrying success = false is still
                    // complete, while an empty ack is not.
                    if (!hasSuccess()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        this.memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new FeedsCommentAckBuilder();
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    FeedsCommentAck other = (FeedsCommentAck) arg1;
                    // The merge visitor takes the other ack's value when the other has field 1
                    // set, otherwise keeps this one.
                    success = visitor.visitBoolean(hasSuccess(), success,
                            other.hasSuccess(), other.success);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        presence |= other.presence;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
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
                                // Tag 8 is field 1 as a varint; like the other tag cases, a
                                // repeated occurrence overwrites the earlier value.
                                case 8: {
                                    this.presence |= 0x00000001;
                                    this.success = input.readBool();
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Also the fall-through target once the tag loop above ends.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (FeedsCommentAck.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * With success set to false the output is 08 00; with the field unset, only unknown fields
         * are written.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((presence) & 0x00000001) == 0x00000001) {
                output.writeBool(1, this.success);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Two bytes when success is present, plus any unknown fields; the sum is cached after the
         * first call.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (((presence) & 0x00000001) == 0x00000001) {
                size += CodedOutputStream.computeBoolSize(1, this.success);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static Parser<FeedsCommentAck> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private FeedsCommentAck() {
        }

        public static final class FeedsCommentAckBuilder
                extends GeneratedMessageLite.Builder<FeedsCommentAck, FeedsCommentAckBuilder>
                implements FeedsCommentAckOrBuilder {
            private FeedsCommentAckBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Marker interface for FetchFeedsCommentParam and its Builder.
     */
    public interface FetchFeedsCommentParamOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Request parameters for fetching feed comments, with seven fields. IS_INITIALIZED requires
     * feedsId, lastCommentId, userId, pageSize, type and cursor; timestamp is optional. The type
     * field holds a number from the nested Type enum.
     */
    public static final class FetchFeedsCommentParam extends
            GeneratedMessageLite<FetchFeedsCommentParam, FetchFeedsCommentParam.Builder> implements FetchFeedsCommentParamOrBuilder {
        private static final FetchFeedsCommentParam DEFAULT_INSTANCE = new FetchFeedsCommentParam();
        private static volatile Parser<FetchFeedsCommentParam> PARSER = null;

        /**
         * Presence bits: 0x1 feedsId, 0x2 lastCommentId, 0x4 userId, 0x8 pageSize, 0x10 type, 0x20
         * cursor, 0x40 timestamp.
         */
        private int presence;
        private long feedsId = 0L;
        private long lastCommentId = 0L;
        private long userId = 0L;
        private int pageSize = 0;
        /**
         * Stored as the enum's int number rather than as a Type reference, so writeTo and
         * getSerializedSize can use the number directly.
         */
        private int type = 0;
        private String cursor = "";
        private long timestamp = 0L;

        public boolean hasFeedsId() {
            return ((presence) & 0x00000001) == 0x00000001;
        }

        private void setFeedsId(final long value) {
            presence |= 0x00000001;
            this.feedsId = value;
        }

        public boolean hasLastCommentId() {
            return ((presence) & 0x00000002) == 0x00000002;
        }

        private void setLastCommentId(final long value) {
            presence |= 0x00000002;
            this.lastCommentId = value;
        }

        public boolean hasUserId() {
            return ((presence) & 0x00000004) == 0x00000004;
        }

        private void setUserId(final long value) {
            presence |= 0x00000004;
            this.userId = value;
        }

        public boolean hasPageSize() {
            return ((presence) & 0x00000008) == 0x00000008;
        }

        private void setPageSize(final int value) {
            presence |= 0x00000008;
            this.pageSize = value;
        }

        public boolean hasType() {
            return ((presence) & 0x00000010) == 0x00000010;
        }

        /**
         * Stores value.getNumber(), for example 1 for HOT, and sets bit 0x10; a null Type throws
         * before anything changes.
         */
        private void setType(final Type value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.presence |= 0x00000010;
            this.type = value.getNumber();
        }

        public boolean hasCursor() {
            return ((presence) & 0x00000020) == 0x00000020;
        }

        public String getCursor() {
            return cursor;
        }

        /**
         * Null is rejected first; an empty cursor is accepted and marks the field present.
         */
        private void setCursor(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.presence |= 0x00000020;
            this.cursor = value;
        }

        public boolean hasTimestamp() {
            return ((presence) & 0x00000040) == 0x00000040;
        }

        private void setTimestamp(final long value) {
            presence |= 0x00000040;
            this.timestamp = value;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        protected final Object dynamicMethod
                (
                        MethodToInvoke method,
                        Object arg0, Object arg1
                ) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FetchFeedsCommentParam();
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }

                    // arg0 again decides whether the answer is cached.
                    boolean shouldMemoize = (Boolean) arg0;
                    // Six required fields are checked in order; timestamp is not checked, so a
                    // request without it can still be complete.
                    if (!hasFeedsId()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasLastCommentId()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasUserId()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasPageSize()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasType()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasCursor()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        this.memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new FetchFeedsCommentParam.Builder();
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    FetchFeedsCommentParam other = (FetchFeedsCommentParam) arg1;
                    feedsId = visitor.visitLong(hasFeedsId(), feedsId,
                            other.hasFeedsId(), other.feedsId);
                    lastCommentId = visitor.visitLong(hasLastCommentId(), lastCommentId,
                            other.hasLastCommentId(), other.lastCommentId);
                    userId = visitor.visitLong(hasUserId(), userId,
                            other.hasUserId(), other.userId);
                    pageSize = visitor.visitInt(hasPageSize(), pageSize,
                            other.hasPageSize(), other.pageSize);
                    // type is merged as a plain int, so no enum lookup happens during a merge.
                    type = visitor.visitInt(hasType(), type,
                            other.hasType(), other.type);
                    cursor = visitor.visitString(hasCursor(), cursor,
                            other.hasCursor(), other.cursor);
                    timestamp = visitor.visitLong(hasTimestamp(), timestamp,
                            other.hasTimestamp(), other.timestamp);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        presence |= other.presence;
                    }
                    return this;
                }
                // Tag loop for fields 1 to 7; the enum case below is the only one that can leave a
                // matching tag's value outside its field.
                case MERGE_FROM_STREAM: {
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
                                // Tags 8, 16 and 24 are fields 1 to 3, all int64 varints.
                                case 8: {
                                    this.presence |= 0x00000001;
                                    this.feedsId = input.readInt64();
                                    break;
                                }
                                case 16: {
                                    this.presence |= 0x00000002;
                                    this.lastCommentId = input.readInt64();
                                    break;
                                }
                                case 24: {
                                    this.presence |= 0x00000004;
                                    this.userId = input.readInt64();
                                    break;
                                }
                                // Tag 32 is field 4, pageSize, read as int32.
                                case 32: {
                                    this.presence |= 0x00000008;
                                    this.pageSize = input.readInt32();
                                    break;
                                }
                                // Tag 40 is field 5, the Type enum as a varint. A number that Type
                                // does not define, such as 7, is kept as an unknown varint for
                                // field 5; type and its presence bit stay unchanged, so such a
                                // request then fails the type check in IS_INITIALIZED, while
                                // writeTo still emits the 7 through the unknown fields.
                                case 40: {
                                    int rawValue = input.readEnum();
                                    if (Type.forNumber(rawValue) == null) {
                                        super.mergeVarintField(5, rawValue);
                                        break;
                                    }
                                    this.presence |= 0x00000010;
                                    this.type = rawValue;
                                    break;
                                }
                                // Tag 50 is field 6, cursor, length-delimited (6 << 3 | 2); the
                                // string is read before the bit is set.
                                case 50: {
                                    String s = input.readString();

                                    this.presence |= 0x00000020;
                                    this.cursor = s;
                                    break;
                                }
                                // Tag 56 is field 7, timestamp, as a varint (7 << 3 | 0).
                                case 56: {
                                    this.presence |= 0x00000040;
                                    this.timestamp = input.readInt64();
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Also the fall-through target after the tag loop.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (FetchFeedsCommentParam.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Writes present fields 1 to 7 in order, then unknown fields, which is where an
         * unrecognised type number preserved during parsing reappears.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((presence) & 0x00000001) == 0x00000001) {
                output.writeInt64(1, this.feedsId);
            }
            if (((presence) & 0x00000002) == 0x00000002) {
                output.writeInt64(2, this.lastCommentId);
            }
            if (((presence) & 0x00000004) == 0x00000004) {
                output.writeInt64(3, this.userId);
            }
            if (((presence) & 0x00000008) == 0x00000008) {
                output.writeInt32(4, this.pageSize);
            }
            if (((presence) & 0x00000010) == 0x00000010) {
                // writeEnum writes the stored number as a varint; for HOT this gives 28 01, since
                // 5 << 3 = 40 = 0x28.
                output.writeEnum(5, this.type);
            }
            if (((presence) & 0x00000020) == 0x00000020) {
                output.writeString(6, getCursor());
            }
            if (((presence) & 0x00000040) == 0x00000040) {
                output.writeInt64(7, this.timestamp);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Sums present fields and unknown fields, then caches the total. For pageSize 20 and type
         * HOT, each adds 2 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (((presence) & 0x00000001) == 0x00000001) {
                size += CodedOutputStream.computeInt64Size(1, this.feedsId);
            }
            if (((presence) & 0x00000002) == 0x00000002) {
                size += CodedOutputStream.computeInt64Size(2, this.lastCommentId);
            }
            if (((presence) & 0x00000004) == 0x00000004) {
                size += CodedOutputStream.computeInt64Size(3, this.userId);
            }
            if (((presence) & 0x00000008) == 0x00000008) {
                size += CodedOutputStream.computeInt32Size(4, this.pageSize);
            }
            if (((presence) & 0x00000010) == 0x00000010) {
                size += CodedOutputStream.computeEnumSize(5, this.type);
            }
            if (((presence) & 0x00000020) == 0x00000020) {
                size += CodedOutputStream.computeStringSize(6, getCursor());
            }
            if (((presence) & 0x00000040) == 0x00000040) {
                size += CodedOutputStream.computeInt64Size(7, this.timestamp);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static Parser<FetchFeedsCommentParam> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Starts from the frozen default; the first setter copies it before writing.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private FetchFeedsCommentParam() {
        }

        /**
         * Chainable builder; each setter calls copyOnWrite, forwards to the message's private
         * setter and returns this. build() checks the six required fields, so leaving out cursor,
         * for example, makes it fail while buildPartial still succeeds.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<FetchFeedsCommentParam, Builder>
                implements FetchFeedsCommentParamOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setFeedsId(long value) {
                copyOnWrite();
                ((FetchFeedsCommentParam) this.instance).setFeedsId(value);
                return this;
            }

            public Builder setLastCommentId(long value) {
                copyOnWrite();
                ((FetchFeedsCommentParam) this.instance).setLastCommentId(value);
                return this;
            }

            public Builder setUserId(long value) {
                copyOnWrite();
                ((FetchFeedsCommentParam) this.instance).setUserId(value);
                return this;
            }

            public Builder setPageSize(int value) {
                copyOnWrite();
                ((FetchFeedsCommentParam) this.instance).setPageSize(value);
                return this;
            }

            /**
             * Passes the enum through; the message's setter stores only its number and rejects
             * null.
             */
            public Builder setType(Type value) {
                copyOnWrite();
                ((FetchFeedsCommentParam) this.instance).setType(value);
                return this;
            }

            public Builder setCursor(String value) {
                copyOnWrite();
                ((FetchFeedsCommentParam) this.instance).setCursor(value);
                return this;
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                ((FetchFeedsCommentParam) this.instance).setTimestamp(value);
                return this;
            }
        }

        /**
         * Values for the type field: NORMAL is 0 and HOT is 1. The wire carries only these
         * numbers, so getNumber and forNumber are the two directions of the mapping.
         */
        public enum Type
                implements Internal.EnumLite {
            NORMAL(0),
            HOT(1),
            ;

            public static final int NORMAL_VALUE = 0;
            public static final int HOT_VALUE = 1;


            /**
             * Returns the number given to the constructor, the same value that is stored in the
             * message and written to field 5.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static Type valueOf(int value) {
                // Kept only as a delegate; it returns exactly what forNumber returns, including
                // null for unknown numbers.
                return forNumber(value);
            }

            /**
             * Maps 0 to NORMAL and 1 to HOT; any other number gives null, and the parser relies on
             * that null to divert unrecognised values into the unknown fields.
             */
            public static Type forNumber(int value) {
                switch (value) {
                    case 0:
                        return NORMAL;
                    case 1:
                        return HOT;
                    default:
                        return null;
                }
            }

            /**
             * Exposes the number-to-constant lookup as an EnumLiteMap object for code that needs a
             * map rather than a static method.
             */
            public static Internal.EnumLiteMap<Type> internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    Type> internalValueMap =
                    new Internal.EnumLiteMap<Type>() {
                        // Delegates to forNumber, so the map and the static method always agree.
                        public Type findValueByNumber(int number) {
                            return Type.forNumber(number);
                        }
                    };

            /**
             * Fixed per constant at construction and never changed.
             */
            private final int value;

            private Type(int value) {
                this.value = value;
            }
        }
    }

    /**
     * Marker interface for UploadFeedsCommentLikeParam and its Builder.
     */
    public interface UploadFeedsCommentLikeParamOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Request parameters for liking or unliking a comment, with six fields, all required by
     * IS_INITIALIZED: feedsId, commentId, remark, type, timestamp and source. The type field holds
     * a LikeType number.
     */
    public static final class UploadFeedsCommentLikeParam extends
            GeneratedMessageLite<UploadFeedsCommentLikeParam, UploadFeedsCommentLikeParam.Builder> implements UploadFeedsCommentLikeParamOrBuilder {
        private static final UploadFeedsCommentLikeParam DEFAULT_INSTANCE = new UploadFeedsCommentLikeParam();
        private static volatile Parser<UploadFeedsCommentLikeParam> PARSER = null;

        /**
         * Presence bits: 0x1 feedsId, 0x2 commentId, 0x4 remark, 0x8 type, 0x10 timestamp, 0x20
         * source.
         */
        private int presence;
        private long feedsId = 0L;
        private long commentId = 0L;
        private String remark = "";
        /**
         * Holds the LikeType number; 0, which is LIKE, is also the default, so only bit 0x8 shows
         * whether a type was actually set.
         */
        private int type = 0;
        private long timestamp = 0L;
        private String source = "";

        public boolean hasFeedsId() {
            return ((presence) & 0x00000001) == 0x00000001;
        }

        private void setFeedsId(final long value) {
            presence |= 0x00000001;
            this.feedsId = value;
        }

        public boolean hasCommentId() {
            return ((presence) & 0x00000002) == 0x00000002;
        }

        private void setCommentId(final long value) {
            presence |= 0x00000002;
            this.commentId = value;
        }

        public boolean hasRemark() {
            return ((presence) & 0x00000004) == 0x00000004;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Null is rejected before the bit is set; an empty remark still satisfies the
         * required-field check.
         */
        private void setRemark(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.presence |= 0x00000004;
            this.remark = value;
        }

        public boolean hasType() {
            return ((presence) & 0x00000008) == 0x00000008;
        }

        /**
         * Stores value.getNumber(), for example 1 for UNLIKE, and rejects null before touching the
         * mask.
         */
        private void setType(final LikeType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.presence |= 0x00000008;
            this.type = value.getNumber();
        }

        public boolean hasTimestamp() {
            return ((presence) & 0x00000010) == 0x00000010;
        }

        private void setTimestamp(final long value) {
            presence |= 0x00000010;
            this.timestamp = value;
        }

        public boolean hasSource() {
            return ((presence) & 0x00000020) == 0x00000020;
        }

        public String getSource() {
            return source;
        }

        private void setSource(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.presence |= 0x00000020;
            this.source = value;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        protected final Object dynamicMethod
                (
                        MethodToInvoke method,
                        Object arg0, Object arg1
                ) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UploadFeedsCommentLikeParam();
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }

                    // Whether the result is cached depends on arg0.
                    boolean shouldMemoize = (Boolean) arg0;
                    // All six fields are required, so the first one missing, in this order, ends
                    // the check with null.
                    if (!hasFeedsId()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasCommentId()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasRemark()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasType()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasTimestamp()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasSource()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        this.memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    UploadFeedsCommentLikeParam other = (UploadFeedsCommentLikeParam) arg1;
                    feedsId = visitor.visitLong(hasFeedsId(), feedsId,
                            other.hasFeedsId(), other.feedsId);
                    commentId = visitor.visitLong(hasCommentId(), commentId,
                            other.hasCommentId(), other.commentId);
                    remark = visitor.visitString(hasRemark(), remark,
                            other.hasRemark(), other.remark);
                    // Merged as a plain int with visitInt; no LikeType lookup happens here.
                    type = visitor.visitInt(hasType(), type,
                            other.hasType(), other.type);
                    timestamp = visitor.visitLong(hasTimestamp(), timestamp,
                            other.hasTimestamp(), other.timestamp);
                    source = visitor.visitString(hasSource(), source,
                            other.hasSource(), other.source);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        presence |= other.presence;
                    }
                    return this;
                }
                // Tag loop for fields 1 to 6, structured like the one in FetchFeedsCommentParam.
                case MERGE_FROM_STREAM: {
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
                                // Tags 8 and 16 are fields 1 and 2, both int64 varints.
                                case 8: {
                                    this.presence |= 0x00000001;
                                    this.feedsId = input.readInt64();
                                    break;
                                }
                                case 16: {
                                    this.presence |= 0x00000002;
                                    this.commentId = input.readInt64();
                                    break;
                                }
                                // Tag 26 is field 3, remark, length-delimited (3 << 3 | 2).
                                case 26: {
                                    String s = input.readString();

                                    this.presence |= 0x00000004;
                                    this.remark = s;
                                    break;
                                }
                                // Tag 32 is field 4, the LikeType enum (4 << 3 | 0). An undefined
                                // number is kept as an unknown varint for field 4 without setting
                                // the type bit, so the request then fails IS_INITIALIZED while the
                                // raw number still round-trips through writeTo.
                                case 32: {
                                    int rawValue = input.readEnum();
                                    if (LikeType.forNumber(rawValue) == null) {
                                        super.mergeVarintField(4, rawValue);
                                        break;
                                    }
                                    this.presence |= 0x00000008;
                                    this.type = rawValue;
                                    break;
                                }
                                // Tag 40 is field 5, timestamp, as a varint.
                                case 40: {
                                    this.presence |= 0x00000010;
                                    this.timestamp = input.readInt64();
                                    break;
                                }
                                // Tag 50 is field 6, source, length-delimited (6 << 3 | 2).
                                case 50: {
                                    String s = input.readString();

                                    this.presence |= 0x00000020;
                                    this.source = s;
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Also reached by fall-through after the tag loop finishes.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (UploadFeedsCommentLikeParam.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Writes present fields 1 to 6 in order, then unknown fields; an unset type writes nothing
         * for field 4, even though its stored default is 0.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((presence) & 0x00000001) == 0x00000001) {
                output.writeInt64(1, this.feedsId);
            }
            if (((presence) & 0x00000002) == 0x00000002) {
                output.writeInt64(2, this.commentId);
            }
            if (((presence) & 0x00000004) == 0x00000004) {
                output.writeString(3, getRemark());
            }
            if (((presence) & 0x00000008) == 0x00000008) {
                // For UNLIKE this writes 20 01, since 4 << 3 = 32 = 0x20.
                output.writeEnum(4, this.type);
            }
            if (((presence) & 0x00000010) == 0x00000010) {
                output.writeInt64(5, this.timestamp);
            }
            if (((presence) & 0x00000020) == 0x00000020) {
                output.writeString(6, getSource());
            }
            unknownFields.writeTo(output);
        }

        /**
         * The size is cached after the first call; each present field adds its tag plus encoded
         * value, for example 2 bytes for type UNLIKE.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (((presence) & 0x00000001) == 0x00000001) {
                size += CodedOutputStream.computeInt64Size(1, this.feedsId);
            }
            if (((presence) & 0x00000002) == 0x00000002) {
                size += CodedOutputStream.computeInt64Size(2, this.commentId);
            }
            if (((presence) & 0x00000004) == 0x00000004) {
                size += CodedOutputStream.computeStringSize(3, getRemark());
            }
            if (((presence) & 0x00000008) == 0x00000008) {
                size += CodedOutputStream.computeEnumSize(4, this.type);
            }
            if (((presence) & 0x00000010) == 0x00000010) {
                size += CodedOutputStream.computeInt64Size(5, this.timestamp);
            }
            if (((presence) & 0x00000020) == 0x00000020) {
                size += CodedOutputStream.computeStringSize(6, getSource());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static Parser<UploadFeedsCommentLikeParam> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Empty builder based on the frozen default; the first setter call copies it before
         * writing.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private UploadFeedsCommentLikeParam() {
        }

        /**
         * Values for the type field: LIKE is 0 and UNLIKE is 1; only these numbers are stored in
         * the message or written to the wire.
         */
        public enum LikeType
                implements Internal.EnumLite {
            LIKE(0),
            UNLIKE(1),
            ;

            public static final int LIKE_VALUE = 0;
            public static final int UNLIKE_VALUE = 1;


            public final int getNumber() {
                return value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static LikeType valueOf(int value) {
                // Delegates to forNumber, returning null for any number other than 0 or 1.
                return forNumber(value);
            }

            /**
             * Returns null for any other number, which is how the parser spots an undefined value
             * and moves it into the unknown fields.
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

            /**
             * Supplies the number lookup as an EnumLiteMap object.
             */
            public static Internal.EnumLiteMap<LikeType> internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    LikeType> internalValueMap =
                    new Internal.EnumLiteMap<LikeType>() {
                        // Delegates to forNumber so the map and the static lookup cannot disagree.
                        public LikeType findValueByNumber(int number) {
                            return LikeType.forNumber(number);
                        }
                    };

            private final int value;

            private LikeType(int value) {
                this.value = value;
            }
        }

        /**
         * Chainable builder with one setter per field; each calls copyOnWrite first so a message
         * already built from this builder is not modified. Because all six fields are required,
         * build() fails unless every setter has been called at least once.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<UploadFeedsCommentLikeParam, Builder>
                implements UploadFeedsCommentLikeParamOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setFeedsId(long value) {
                copyOnWrite();
                ((UploadFeedsCommentLikeParam) this.instance).setFeedsId(value);
                return this;
            }

            public Builder setCommentId(long value) {
                copyOnWrite();
                ((UploadFeedsCommentLikeParam) this.instance).setCommentId(value);
                return this;
            }

            public Builder setRemark(String value) {
                copyOnWrite();
                ((UploadFeedsCommentLikeParam) this.instance).setRemark(value);
                return this;
            }

            /**
             * The enum is passed through unchanged; the message's setter keeps only its number and
             * rejects null.
             */
            public Builder setType(LikeType value) {
                copyOnWrite();
                ((UploadFeedsCommentLikeParam) this.instance).setType(value);
                return this;
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                ((UploadFeedsCommentLikeParam) this.instance).setTimestamp(value);
                return this;
            }

            public Builder setSource(String value) {
                copyOnWrite();
                ((UploadFeedsCommentLikeParam) this.instance).setSource(value);
                return this;
            }
        }
    }

    /**
     * Top-level action codes: FETCH_FEEDS_COMMENT is 0, UPLOAD_FEEDS_COMMENT_LIKE is 1 and
     * UPLOAD_FEEDS_COMMENT is 2; none of the messages here holds a field of this type.
     */
    public enum Action
            implements com.google.protobuf.Internal.EnumLite {
        FETCH_FEEDS_COMMENT(0),
        UPLOAD_FEEDS_COMMENT_LIKE(1),
        UPLOAD_FEEDS_COMMENT(2),;

        public static final int FETCH_FEEDS_COMMENT_VALUE = 0;
        public static final int UPLOAD_FEEDS_COMMENT_LIKE_VALUE = 1;
        public static final int UPLOAD_FEEDS_COMMENT_VALUE = 2;

        /**
         * Returns the fixed number the constant was created with.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * Delegates to forNumber and so returns null for any number outside 0 to 2.
         */
        @Deprecated
        public static Action valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps 0, 1 and 2 to their constants; any other number, negative ones included, gives
         * null, so callers must handle a null result.
         */
        public static Action forNumber(int value) {
            switch (value) {
                case 0:
                    return FETCH_FEEDS_COMMENT;
                case 1:
                    return UPLOAD_FEEDS_COMMENT_LIKE;
                case 2:
                    return UPLOAD_FEEDS_COMMENT;
                default:
                    return null;
            }
        }

        /**
         * Gives the number lookup as an EnumLiteMap object backed by forNumber.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<Action>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                Action> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Action>() {
                    // Delegates to forNumber, so the map accepts exactly the same three numbers.
                    public Action findValueByNumber(int number) {
                        return Action.forNumber(number);
                    }
                };

        /**
         * Set once per constant by the private constructor and returned by getNumber.
         */
        private final int value;

        private Action(int value) {
            this.value = value;
        }
    }

}
