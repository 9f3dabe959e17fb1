/*
 * Defines protocol-buffer lite messages that carry a feedback upload: a request made of a list of
 * typed string entries, an account record, a four-part detail, a timestamp-and-label meta block
 * and a named batch of raw byte items, plus a single boolean flag message and a one-value action
 * enum. Each message keeps one presence bit per singular field in bitField0, and both writeTo and
 * getSerializedSize handle only fields whose bit is set, in ascending field-number order. Parsing,
 * merging, freezing and the initialization check all run through each class's dynamicMethod, which
 * the runtime calls with a MethodToInvoke selector. Builders come from newBuilder, change a
 * private instance through copyOnWrite and the message's private setters, and build() rejects a
 * request or detail whose required fields are absent.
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
 * Holds the message types as static nested classes; the outer class has no fields or methods of
 * its own.
 */
public final class FeedbackProtos {
    /**
     * Top-level message: a repeated entries field (1) and four singular message fields, image (2),
     * detail (3), meta (4) and batch (5). It counts as initialized only when all four singular
     * fields are present, every entry is initialized, and image and detail are initialized in
     * turn.
     */
    public static final class FeedbackRequest extends GeneratedMessageLite<FeedbackRequest, FeedbackRequest.Builder>
            implements FeedbackRequestOrBuilder {
        /**
         * Hands back the shared parser; getParserForType reaches dynamicMethod with GET_PARSER, so
         * the parser is built lazily on first use.
         */
        public static Parser<FeedbackRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Volatile so the double-checked locking in GET_PARSER publishes a fully built parser to
         * other threads.
         */
        private static volatile Parser<FeedbackRequest> PARSER;
        /**
         * Empty, frozen prototype built in the static block; it seeds builders and the parser and
         * doubles as the non-null "true" answer of IS_INITIALIZED.
         */
        private static final FeedbackRequest DEFAULT_INSTANCE;

        /**
         * Presence bits: 0x1 image, 0x2 detail, 0x4 meta, 0x8 batch. For example, a request with
         * image and meta set holds 0x5. The repeated entries field has no bit; its size stands for
         * presence.
         */
        private int bitField0;
        private AccountDetailProtos.AccountDetail image;
        private FeedbackProtos.FeedbackDetail detail;
        private FeedbackProtos.FeedbackMeta meta;
        private FeedbackProtos.FeedbackBatch batch;
        /**
         * Three-state cache of the initialization check: -1 not yet checked, 0 known incomplete, 1
         * known complete. It is written only when the caller passes true for memoizing.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Starts as the shared empty list and is swapped for a mutable copy before the first add
         * while parsing, so the shared list is never changed.
         */
        private Internal.ProtobufList<FeedbackProtos.FeedbackEntry> entries = emptyProtobufList();

        private FeedbackRequest() {
        }

        public int getEntriesCount() {
            return entries.size();
        }

        /**
         * An index outside 0 to getEntriesCount() - 1 fails inside the list's get.
         */
        public FeedbackProtos.FeedbackEntry getEntries(int index) {
            return entries.get(index);
        }

        /**
         * Presence is read from the bit alone, not from image being non-null; the setter and the
         * parser always set both together.
         */
        public boolean hasImage() {
            return (bitField0 & 0x00000001) == 0x00000001;
        }

        /**
         * Never returns null: an unset image yields the account type's default instance, so only
         * hasImage tells an unset field apart from an empty one.
         */
        public AccountDetailProtos.AccountDetail getImage() {
            return image == null ? com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail.getDefaultInstance() : image;
        }

        /**
         * The null check runs before any state changes, so a rejected call leaves both the field
         * and the bit untouched.
         */
        private void setImage(AccountDetailProtos.AccountDetail value) {
            if (value == null) {
                throw new NullPointerException();
            }
            image = value;
            bitField0 |= 0x00000001;
        }

        public boolean hasDetail() {
            return (bitField0 & 0x00000002) == 0x00000002;
        }

        public FeedbackProtos.FeedbackDetail getDetail() {
            return detail == null ? FeedbackDetail.getDefaultInstance() : detail;
        }

        /**
         * Builds the passed builder here, and build() throws when the detail is not initialized,
         * that is when any of title, summary, priority or link is unset. Because that happens
         * before the assignment, a failing builder leaves detail and its bit unchanged.
         */
        private void setDetail(FeedbackProtos.FeedbackDetail.Builder builder) {
            detail = builder.build();
            bitField0 |= 0x00000002;
        }

        public boolean hasMeta() {
            return (bitField0 & 0x00000004) == 0x00000004;
        }

        public FeedbackProtos.FeedbackMeta getMeta() {
            return meta == null ? FeedbackMeta.getDefaultInstance() : meta;
        }

        /**
         * FeedbackMeta always passes its initialization check, so build() here does not fail for
         * missing fields.
         */
        private void setMeta(FeedbackProtos.FeedbackMeta.Builder builder) {
            meta = builder.build();
            bitField0 |= 0x00000004;
        }

        public boolean hasBatch() {
            return (bitField0 & 0x00000008) == 0x00000008;
        }

        public FeedbackProtos.FeedbackBatch getBatch() {
            return batch == null ? FeedbackBatch.getDefaultInstance() : batch;
        }

        /**
         * Like setMeta, the batch type has no required fields, so building it here does not throw
         * for absent name or items.
         */
        private void setBatch(FeedbackProtos.FeedbackBatch.Builder builder) {
            batch = builder.build();
            bitField0 |= 0x00000008;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Each entry is written as its own length-delimited record under field 1, before the
            // singular fields, keeping field numbers in ascending order.
            for (int i = 0; i < entries.size(); i++) {
                output.writeMessage(1, entries.get(i));
            }
            if ((bitField0 & 0x00000001) == 0x00000001) {
                output.writeMessage(2, getImage());
            }
            if ((bitField0 & 0x00000002) == 0x00000002) {
                output.writeMessage(3, getDetail());
            }
            if ((bitField0 & 0x00000004) == 0x00000004) {
                output.writeMessage(4, getMeta());
            }
            if ((bitField0 & 0x00000008) == 0x00000008) {
                output.writeMessage(5, getBatch());
            }
            // Re-emits bytes for tags the parser did not recognise, so a parse-then-write round
            // trip keeps fields this class does not model.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize is -1 until the first call; after that the cached sum is
            // returned without recomputing, so the fields must not change after sizing. Each
            // computeMessageSize adds tag, length prefix and body: an entry whose body is 5 bytes
            // costs 1 + 1 + 5 = 7 bytes.
            int size = memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                for (int i = 0; i < entries.size(); i++) {
                    size += CodedOutputStream.computeMessageSize(1, entries.get(i));
                }
                if ((bitField0 & 0x00000001) == 0x00000001) {
                    size += CodedOutputStream.computeMessageSize(2, getImage());
                }
                if ((bitField0 & 0x00000002) == 0x00000002) {
                    size += CodedOutputStream.computeMessageSize(3, getDetail());
                }
                if ((bitField0 & 0x00000004) == 0x00000004) {
                    size += CodedOutputStream.computeMessageSize(4, getMeta());
                }
                if ((bitField0 & 0x00000008) == 0x00000008) {
                    size += CodedOutputStream.computeMessageSize(5, getBatch());
                }
                // The unknown-field bytes are counted too, matching what writeTo emits, so a
                // length prefix taken from this size agrees with the bytes actually written.
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
            }
            return size;
        }

        /**
         * toBuilder on the empty default instance gives a builder whose working copy starts with
         * no fields set.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FeedbackRequest();
                case IS_INITIALIZED:
                    // The result is encoded as non-null (DEFAULT_INSTANCE) for initialized and
                    // null for not; a cached 1 or 0 answers at once without rechecking fields.
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }

                    // arg0 carries the Boolean that says whether this result may be cached in
                    // memoizedIsInitialized.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Presence of the four singular fields is tested first, in field order; the
                    // first absent one ends the check with null.
                    if (!hasImage()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasDetail()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasMeta()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasBatch()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // Every entry must itself be initialized, meaning it has both its type and
                    // value bits set; one incomplete entry fails the whole request.
                    for (int i = 0; i < getEntriesCount(); i++) {
                        if (!getEntries(i).isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    // Only image and detail are checked recursively; meta and batch were already
                    // required to be present above, and their own IS_INITIALIZED always succeeds.
                    if (!getImage().isInitialized()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!getDetail().isInitialized()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the entries list; any later add must first go through mutableCopy,
                    // as the stream parser does.
                    entries.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // The visitor decides whether this merges or compares; with the merge visitor,
                    // the other message's entries are appended after this one's and its present
                    // sub-messages are merged into these.
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    FeedbackRequest other = (FeedbackRequest) arg1;
                    entries = visitor.visitList(entries, other.entries);
                    image = visitor.visitMessage(image, other.image);
                    detail = visitor.visitMessage(detail, other.detail);
                    meta = visitor.visitMessage(meta, other.meta);
                    batch = visitor.visitMessage(batch, other.batch);
                    // Presence bits are ORed only when merging, so a field present in either
                    // message stays marked; other visitors must not alter this message's bits.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0 |= other.bitField0;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    // Reads tags until tag 0 or an end-group tag; each tag is the field number
                    // shifted left by three, ORed with the wire type.
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // A tag of 0 means the input has no more bytes for this message.
                                case 0: {
                                    done = true;
                                    break;
                                }
                                default: {
                                    // parseUnknownField stores an unrecognised field so writeTo
                                    // can re-emit it, and returns false on an end-group tag, which
                                    // ends this message.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); every
                                // occurrence appends one more entry, so entries keep their order
                                // on the wire.
                                case 10: {
                                    if (!entries.isModifiable()) {
                                        entries = GeneratedMessageLite.mutableCopy(entries);
                                    }
                                    entries.add((com.quarelia.app.yizhi.proto.FeedbackProtos.FeedbackEntry) input.readMessage(com.quarelia.app.yizhi.proto.FeedbackProtos.FeedbackEntry.parser(), extensionRegistry));
                                    break;
                                }
                                case 18: {
                                    // Tag 18 is field 2, the image. When an image is already
                                    // present, the newly read one is merged into it rather than
                                    // replacing it, so an image split over two records combines
                                    // both; buildPartial skips the initialization check because
                                    // required parts may still arrive later.
                                    com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail.AccountDetailBuilder subBuilder = null;
                                    if (((bitField0 & 0x00000001) == 0x00000001)) {
                                        subBuilder = image.toBuilder();
                                    }
                                    image = input.readMessage(AccountDetailProtos.AccountDetail.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(image);
                                        image = subBuilder.buildPartial();
                                    }
                                    bitField0 |= 0x00000001;
                                    break;
                                }
                                case 26: {
                                    // Tag 26 (3 << 3 | 2) is the detail; like the image, a
                                    // repeated record merges into an existing detail instead of
                                    // replacing it.
                                    com.quarelia.app.yizhi.proto.FeedbackProtos.FeedbackDetail.Builder subBuilder = null;
                                    if (((bitField0 & 0x00000002) == 0x00000002)) {
                                        subBuilder = detail.toBuilder();
                                    }
                                    detail = input.readMessage(FeedbackDetail.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(detail);
                                        detail = subBuilder.buildPartial();
                                    }
                                    bitField0 |= 0x00000002;
                                    break;
                                }
                                case 34: {
                                    // Tag 34 (4 << 3 | 2) is the meta block, merged into any meta
                                    // already read.
                                    com.quarelia.app.yizhi.proto.FeedbackProtos.FeedbackMeta.Builder subBuilder = null;
                                    if (((bitField0 & 0x00000004) == 0x00000004)) {
                                        subBuilder = meta.toBuilder();
                                    }
                                    meta = input.readMessage(FeedbackMeta.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(meta);
                                        meta = subBuilder.buildPartial();
                                    }
                                    bitField0 |= 0x00000004;
                                    break;
                                }
                                case 42: {
                                    // Tag 42 (5 << 3 | 2) is the batch; merging appends the new
                                    // record's items to those already read and lets a later name
                                    // win.
                                    com.quarelia.app.yizhi.proto.FeedbackProtos.FeedbackBatch.Builder subBuilder = null;
                                    if (((bitField0 & 0x00000008) == 0x00000008)) {
                                        subBuilder = batch.toBuilder();
                                    }
                                    batch = input.readMessage(FeedbackBatch.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(batch);
                                        batch = subBuilder.buildPartial();
                                    }
                                    bitField0 |= 0x00000008;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors leave
                            // wrapped in a RuntimeException, with this partly filled message
                            // attached so the fields read so far stay reachable.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException is first turned into an
                            // InvalidProtocolBufferException that keeps its message text, so
                            // callers see one exception type for every read failure.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    // once the stream is consumed, falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking: the unsynchronised read skips the lock once the
                    // parser exists, and the second check inside the lock stops two threads from
                    // each creating one.
                    if (PARSER == null) {
                        synchronized (FeedbackRequest.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
            }
            throw new UnsupportedOperationException();
        }

        static {
            // The default instance is frozen at once; every builder copies it before a change, so
            // it stays empty for the life of the class.
            DEFAULT_INSTANCE = new FeedbackRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Each setter calls copyOnWrite first, so a message already returned from build() is not
         * changed by later calls on the same builder. The constructor is private; instances come
         * from newBuilder or NEW_BUILDER.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<FeedbackRequest, Builder>
                implements FeedbackRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * A null value makes the message's setImage throw NullPointerException, after
             * copyOnWrite but before any field changes.
             */
            public Builder setImage(AccountDetailProtos.AccountDetail value) {
                copyOnWrite();
                ((FeedbackRequest) instance).setImage(value);
                return this;
            }

            /**
             * Passes the builder itself, not a built detail; the message's setDetail builds it and
             * throws if title, summary, priority or link is unset.
             */
            public Builder setDetail(FeedbackProtos.FeedbackDetail.Builder builder) {
                copyOnWrite();
                ((FeedbackRequest) instance).setDetail(builder);
                return this;
            }

            public Builder setMeta(FeedbackProtos.FeedbackMeta.Builder builder) {
                copyOnWrite();
                ((FeedbackRequest) instance).setMeta(builder);
                return this;
            }

            public Builder setBatch(FeedbackProtos.FeedbackBatch.Builder builder) {
                copyOnWrite();
                ((FeedbackRequest) instance).setBatch(builder);
                return this;
            }
        }

    }

    public interface FeedbackRequestOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Action values with their wire numbers; UPLOAD is the only constant and maps to 0.
     */
    public enum Action implements Internal.EnumLite {
        UPLOAD(0);

        public static final int UPLOAD_VALUE = 0;

        /**
         * Number-to-constant lookup handed to the runtime; it simply delegates to forNumber, so it
         * shares its null result for unknown numbers.
         */
        private static final Internal.EnumLiteMap<Action> internalValueMap = new Internal.EnumLiteMap<Action>() {
            @Override
            public Action findValueByNumber(int number) {
                return Action.forNumber(number);
            }
        };

        @Override
        public final int getNumber() {
            // Returns the wire number given to the constructor, 0 for UPLOAD.
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Action valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number without a constant: forNumber(0) gives UPLOAD, forNumber(1)
         * gives null, so callers must handle null.
         */
        public static Action forNumber(int value) {
            switch (value) {
                case 0:
                    return UPLOAD;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Action> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Wire number fixed per constant at construction.
         */
        private final int value;

        private Action(int value) {
            this.value = value;
        }
    }

    /**
     * Message holding an unsigned 32-bit type (field 1) and a string value (field 2); both are
     * required by its initialization check.
     */
    public static final class FeedbackEntry extends GeneratedMessageLite<FeedbackEntry, FeedbackEntry.FeedbackEntryBuilder>
            implements FeedbackEntryOrBuilder {
        public static Parser<FeedbackEntry> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private static volatile Parser<FeedbackEntry> PARSER;
        private static final FeedbackEntry DEFAULT_INSTANCE;

        /**
         * Presence bits: 0x1 type, 0x2 value.
         */
        private int bitField0;
        /**
         * Defaults to 0 while unset; hasType is what tells an explicit 0 from an absent type.
         */
        private int type = 0;
        private String value = "";
        private byte memoizedIsInitialized = -1;

        private FeedbackEntry() {
        }

        public boolean hasType() {
            return (bitField0 & 0x00000001) == 0x00000001;
        }

        public boolean hasValue() {
            return (bitField0 & 0x00000002) == 0x00000002;
        }

        /**
         * Returns the empty string while unset, so hasValue is needed to tell "" from absence.
         */
        public String getValue() {
            return value;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0 & 0x00000001) == 0x00000001) {
                // Written as an unsigned varint: a type of 3 costs one tag byte plus one value
                // byte, while a negative int is treated as a large unsigned number and takes five
                // value bytes.
                output.writeUInt32(1, type);
            }
            if ((bitField0 & 0x00000002) == 0x00000002) {
                output.writeString(2, getValue());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Worked example: type 3 and value "ab" give computeUInt32Size = 1 + 1 = 2 and
            // computeStringSize = 1 + 1 + 2 = 4, so 6 bytes plus any unknown fields.
            int size = memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((bitField0 & 0x00000001) == 0x00000001) {
                    size += CodedOutputStream.computeUInt32Size(1, type);
                }
                if ((bitField0 & 0x00000002) == 0x00000002) {
                    size += CodedOutputStream.computeStringSize(2, getValue());
                }
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
            }
            return size;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FeedbackEntry();
                case IS_INITIALIZED:
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }

                    // Both bits must be set; an entry with only a type, or only a value, is
                    // reported as incomplete.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    if (!hasType()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasValue()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Nothing to freeze: the entry holds only an int and a string, no lists.
                    return null;
                case NEW_BUILDER:
                    return new FeedbackEntryBuilder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    FeedbackEntry other = (FeedbackEntry) arg1;
                    // With the merge visitor, the other entry's type and value replace these only
                    // where the other has them set, judged by the has flags passed in.
                    type = visitor.visitInt(hasType(), type, other.hasType(), other.type);
                    value = visitor.visitString(hasValue(), value, other.hasValue(), other.value);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0 |= other.bitField0;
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
                                case 0: {
                                    done = true;
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 with wire type 0 (varint), read as an unsigned
                                // 32-bit value.
                                case 8: {
                                    bitField0 |= 0x00000001;
                                    type = input.readUInt32();
                                    break;
                                }
                                case 18: {
                                    // Tag 18 is field 2 as a length-delimited UTF-8 string; it is
                                    // read into a local before the bit and field are updated.
                                    String s = input.readString();
                                    bitField0 |= 0x00000002;
                                    value = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    // once the stream is consumed, falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (FeedbackEntry.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
            }
            throw new UnsupportedOperationException();
        }

        static {
            DEFAULT_INSTANCE = new FeedbackEntry();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Starts from the frozen default instance; the base builder copies it on the first change,
         * so the default is never altered.
         */
        public static final class FeedbackEntryBuilder extends
                GeneratedMessageLite.Builder<FeedbackEntry, FeedbackEntryBuilder>
                implements FeedbackEntryOrBuilder {
            private FeedbackEntryBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

    }

    public interface FeedbackEntryOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional string name (field 1) and a repeated bytes field items (field 2);
     * it has no required fields, so it is always initialized.
     */
    public static final class FeedbackBatch extends GeneratedMessageLite<FeedbackBatch, FeedbackBatch.Builder>
            implements FeedbackBatchOrBuilder {
        public static Parser<FeedbackBatch> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private static volatile Parser<FeedbackBatch> PARSER;
        private static final FeedbackBatch DEFAULT_INSTANCE;

        /**
         * Only bit 0x1 is used, for name; items have no bit and their list size stands for
         * presence.
         */
        private int bitField0;
        private String name = "";
        private Internal.ProtobufList<ByteString> items = emptyProtobufList();

        private FeedbackBatch() {
        }

        public boolean hasName() {
            return (bitField0 & 0x00000001) == 0x00000001;
        }

        public String getName() {
            return name;
        }

        /**
         * The null check comes before the bit is set, so a rejected null leaves the batch
         * unchanged.
         */
        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000001;
            name = value;
        }

        /**
         * Returns the backing list itself rather than a copy.
         */
        public List<ByteString> getItemsList() {
            return items;
        }

        /**
         * The list may be the shared empty list or one frozen by MAKE_IMMUTABLE, so a mutable copy
         * replaces it before the first write.
         */
        private void ensureItemsIsMutable() {
            if (!items.isModifiable()) {
                items = GeneratedMessageLite.mutableCopy(items);
            }
        }

        /**
         * The null check runs before ensureItemsIsMutable, so a rejected null neither copies the
         * list nor adds anything.
         */
        private void addItems(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items.add(value);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0 & 0x00000001) == 0x00000001) {
                output.writeString(1, getName());
            }
            // Each item is written as its own field-2 record with tag and length prefix; bytes
            // values are never packed together.
            for (int i = 0; i < items.size(); i++) {
                output.writeBytes(2, items.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((bitField0 & 0x00000001) == 0x00000001) {
                    size += CodedOutputStream.computeStringSize(1, getName());
                }
                {
                    // Items are sized as length-prefixed bodies plus one tag byte each, since tag
                    // 18 fits in one byte. Example: items of 3 and 200 bytes give (1 + 3) + (2 +
                    // 200) = 206, as the length 200 needs a two-byte varint, plus 2 tag bytes for
                    // 208.
                    int dataSize = 0;
                    for (int i = 0; i < items.size(); i++) {
                        dataSize += CodedOutputStream.computeBytesSizeNoTag(items.get(i));
                    }
                    size += dataSize;
                    size += 1 * getItemsList().size();
                }
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
            }
            return size;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FeedbackBatch();
                case IS_INITIALIZED:
                    // Always reports initialized: the batch has no required fields, so no check
                    // and no cache are needed.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes items; later adds go through the copy in ensureItemsIsMutable or the
                    // parser.
                    items.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    FeedbackBatch other = (FeedbackBatch) arg1;
                    name = visitor.visitString(hasName(), name, other.hasName(), other.name);
                    // With the merge visitor, the other batch's items are appended after these,
                    // while name is taken from the other only when it has one.
                    items = visitor.visitList(items, other.items);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0 |= other.bitField0;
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
                                case 0: {
                                    done = true;
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    // Tag 10 is field 1, the name; a later occurrence overwrites
                                    // an earlier one.
                                    String s = input.readString();
                                    bitField0 |= 0x00000001;
                                    name = s;
                                    break;
                                }
                                case 18: {
                                    // Tag 18 is field 2; each occurrence appends one ByteString,
                                    // so items keep their wire order, duplicates included.
                                    if (!items.isModifiable()) {
                                        items = GeneratedMessageLite.mutableCopy(items);
                                    }
                                    items.add(input.readBytes());
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    // once the stream is consumed, falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (FeedbackBatch.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
            }
            throw new UnsupportedOperationException();
        }

        static {
            DEFAULT_INSTANCE = new FeedbackBatch();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<FeedbackBatch, Builder>
                implements FeedbackBatchOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setName(String value) {
                copyOnWrite();
                ((FeedbackBatch) instance).setName(value);
                return this;
            }

            public Builder addItems(ByteString value) {
                copyOnWrite();
                ((FeedbackBatch) instance).addItems(value);
                return this;
            }
        }

        /**
         * Returns the frozen empty batch; FeedbackRequest.getBatch falls back to it when no batch
         * is set.
         */
        public static FeedbackBatch getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface FeedbackBatchOrBuilder extends MessageLiteOrBuilder {
    }

    public interface FeedbackFlagOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional signed 64-bit timestamp (field 1) and an optional string label
     * (field 2); with no required fields it is always initialized.
     */
    public static final class FeedbackMeta extends GeneratedMessageLite<FeedbackMeta, FeedbackMeta.Builder>
            implements FeedbackMetaOrBuilder {
        public static Parser<FeedbackMeta> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private static volatile Parser<FeedbackMeta> PARSER;
        private static final FeedbackMeta DEFAULT_INSTANCE;

        /**
         * Presence bits: 0x1 timestamp, 0x2 label.
         */
        private int bitField0;
        /**
         * Stays 0 while unset; hasTimestamp tells an explicit 0 from absence.
         */
        private long timestamp = 0L;
        private String label = "";

        private FeedbackMeta() {
        }

        public boolean hasTimestamp() {
            return (bitField0 & 0x00000001) == 0x00000001;
        }

        /**
         * A primitive needs no null check; the bit marks the timestamp present even when the value
         * is 0.
         */
        private void setTimestamp(long value) {
            bitField0 |= 0x00000001;
            timestamp = value;
        }

        public boolean hasLabel() {
            return (bitField0 & 0x00000002) == 0x00000002;
        }

        public String getLabel() {
            return label;
        }

        /**
         * The null check precedes the bit update, so a rejected null leaves the label and its bit
         * unchanged.
         */
        private void setLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000002;
            label = value;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0 & 0x00000001) == 0x00000001) {
                // Encoded as a signed 64-bit varint: 1000 fits in two value bytes (below 16384),
                // so the field costs 3 bytes, but any negative timestamp takes ten value bytes.
                output.writeInt64(1, timestamp);
            }
            if ((bitField0 & 0x00000002) == 0x00000002) {
                output.writeString(2, getLabel());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Worked example: timestamp 1000 (3 bytes) and label "ok" (1 + 1 + 2 = 4 bytes) give 7
            // bytes plus unknown fields.
            int size = memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((bitField0 & 0x00000001) == 0x00000001) {
                    size += CodedOutputStream.computeInt64Size(1, timestamp);
                }
                if ((bitField0 & 0x00000002) == 0x00000002) {
                    size += CodedOutputStream.computeStringSize(2, getLabel());
                }
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
            }
            return size;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FeedbackMeta();
                case IS_INITIALIZED:
                    // Always reports initialized, since neither field is required.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    FeedbackMeta other = (FeedbackMeta) arg1;
                    // Merging copies the other meta's timestamp and label only where the other has
                    // them set.
                    timestamp = visitor.visitLong(hasTimestamp(), timestamp, other.hasTimestamp(), other.timestamp);
                    label = visitor.visitString(hasLabel(), label, other.hasLabel(), other.label);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0 |= other.bitField0;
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
                                case 0: {
                                    done = true;
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {
                                    // Tag 8 is field 1 as a varint read into the long timestamp.
                                    bitField0 |= 0x00000001;
                                    timestamp = input.readInt64();
                                    break;
                                }
                                case 18: {
                                    // Tag 18 is field 2, the label, read into a local before the
                                    // bit and field change.
                                    String s = input.readString();
                                    bitField0 |= 0x00000002;
                                    label = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    // once the stream is consumed, falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (FeedbackMeta.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
            }
            throw new UnsupportedOperationException();
        }

        static {
            DEFAULT_INSTANCE = new FeedbackMeta();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Returns the frozen empty meta; FeedbackRequest.getMeta falls back to it when no meta is
         * set.
         */
        public static FeedbackMeta getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Obtained through newBuilder; each setter copies the working instance on write before
         * changing it.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<FeedbackMeta, Builder>
                implements FeedbackMetaOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setLabel(String value) {
                copyOnWrite();
                ((FeedbackMeta) instance).setLabel(value);
                return this;
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                ((FeedbackMeta) instance).setTimestamp(value);
                return this;
            }
        }

    }

    public interface FeedbackMetaOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with four required fields: title (1), summary (2), an unsigned 32-bit priority (3)
     * and link (4). A request carrying it fails initialization unless all four are set.
     */
    public static final class FeedbackDetail extends GeneratedMessageLite<FeedbackDetail, FeedbackDetail.Builder>
            implements FeedbackDetailOrBuilder {
        public static Parser<FeedbackDetail> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private static volatile Parser<FeedbackDetail> PARSER;
        private static final FeedbackDetail DEFAULT_INSTANCE;

        /**
         * Presence bits: 0x1 title, 0x2 summary, 0x4 priority, 0x8 link; a fully set detail holds
         * 0xF.
         */
        private int bitField0;
        /**
         * Cached result of the required-field check: -1 unknown, 0 incomplete, 1 complete.
         */
        private byte memoizedIsInitialized = -1;
        private String title = "";
        private String summary = "";
        private int priority = 0;
        private String link = "";

        private FeedbackDetail() {
        }

        public boolean hasTitle() {
            return (bitField0 & 0x00000001) == 0x00000001;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Each string setter rejects null before setting its bit, so a present bit always comes
         * with a non-null string.
         */
        private void setTitle(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000001;
            title = value;
        }

        public boolean hasSummary() {
            return (bitField0 & 0x00000002) == 0x00000002;
        }

        public String getSummary() {
            return summary;
        }

        private void setSummary(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000002;
            summary = value;
        }

        public boolean hasPriority() {
            return (bitField0 & 0x00000004) == 0x00000004;
        }

        /**
         * Sets the bit even for 0, so an explicit priority of 0 satisfies the required-field
         * check.
         */
        private void setPriority(int value) {
            bitField0 |= 0x00000004;
            priority = value;
        }

        public boolean hasLink() {
            return (bitField0 & 0x00000008) == 0x00000008;
        }

        public String getLink() {
            return link;
        }

        private void setLink(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000008;
            link = value;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in field order 1 to 4, each only when its bit is set.
            if ((bitField0 & 0x00000001) == 0x00000001) {
                output.writeString(1, getTitle());
            }
            if ((bitField0 & 0x00000002) == 0x00000002) {
                output.writeString(2, getSummary());
            }
            if ((bitField0 & 0x00000004) == 0x00000004) {
                output.writeUInt32(3, priority);
            }
            if ((bitField0 & 0x00000008) == 0x00000008) {
                output.writeString(4, getLink());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Worked example: title "Hi" (1 + 1 + 2 = 4), summary "" (1 + 1 + 0 = 2), priority 5
            // (1 + 1 = 2) and link "x" (1 + 1 + 1 = 3) give 11 bytes plus unknown fields.
            int size = memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((bitField0 & 0x00000001) == 0x00000001) {
                    size += CodedOutputStream.computeStringSize(1, getTitle());
                }
                if ((bitField0 & 0x00000002) == 0x00000002) {
                    size += CodedOutputStream.computeStringSize(2, getSummary());
                }
                if ((bitField0 & 0x00000004) == 0x00000004) {
                    size += CodedOutputStream.computeUInt32Size(3, priority);
                }
                if ((bitField0 & 0x00000008) == 0x00000008) {
                    size += CodedOutputStream.computeStringSize(4, getLink());
                }
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
            }
            return size;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FeedbackDetail();
                case IS_INITIALIZED:
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }

                    // Presence is judged by bits alone, so an empty title or summary that was
                    // explicitly set still passes; any of the four missing gives null.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    if (!hasTitle()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasSummary()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasPriority()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasLink()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                // Nothing to freeze: the detail holds only strings and an int.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    FeedbackDetail other = (FeedbackDetail) arg1;
                    // Merging takes each of the other detail's four fields only where the other
                    // has it set, leaving the rest of this detail as it was.
                    title = visitor.visitString(hasTitle(), title, other.hasTitle(), other.title);
                    summary = visitor.visitString(hasSummary(), summary, other.hasSummary(), other.summary);
                    priority = visitor.visitInt(hasPriority(), priority, other.hasPriority(), other.priority);
                    link = visitor.visitString(hasLink(), link, other.hasLink(), other.link);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0 |= other.bitField0;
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
                                case 0: {
                                    done = true;
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1, the title; a later occurrence overwrites an
                                // earlier one.
                                case 10: {
                                    String s = input.readString();
                                    bitField0 |= 0x00000001;
                                    title = s;
                                    break;
                                }
                                case 18: {
                                    // Tag 18 is field 2, the summary.
                                    String s = input.readString();
                                    bitField0 |= 0x00000002;
                                    summary = s;
                                    break;
                                }
                                case 24: {
                                    // Tag 24 is field 3 as a varint (3 << 3 | 0), read as an
                                    // unsigned 32-bit priority.
                                    bitField0 |= 0x00000004;
                                    priority = input.readUInt32();
                                    break;
                                }
                                case 34: {
                                    // Tag 34 is field 4, the link.
                                    String s = input.readString();
                                    bitField0 |= 0x00000008;
                                    link = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    // once the stream is consumed, falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (FeedbackDetail.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
            }
            throw new UnsupportedOperationException();
        }

        static {
            DEFAULT_INSTANCE = new FeedbackDetail();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Returns the frozen empty detail; FeedbackRequest.getDetail falls back to it while detail
         * is unset.
         */
        public static FeedbackDetail getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Obtained through newBuilder; FeedbackRequest.Builder.setDetail takes this builder and
         * builds it, so all four setters must have been called first.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<FeedbackDetail, Builder>
                implements FeedbackDetailOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setTitle(String value) {
                copyOnWrite();
                ((FeedbackDetail) instance).setTitle(value);
                return this;
            }

            public Builder setSummary(String value) {
                copyOnWrite();
                ((FeedbackDetail) instance).setSummary(value);
                return this;
            }

            public Builder setPriority(int value) {
                copyOnWrite();
                ((FeedbackDetail) instance).setPriority(value);
                return this;
            }

            public Builder setLink(String value) {
                copyOnWrite();
                ((FeedbackDetail) instance).setLink(value);
                return this;
            }
        }

    }

    public interface FeedbackDetailOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with a single required boolean field 1; it is initialized only when the flag has
     * been set, true or false.
     */
    public static final class FeedbackFlag extends GeneratedMessageLite<FeedbackFlag, FeedbackFlag.FeedbackFlagBuilder>
            implements FeedbackFlagOrBuilder {
        public static Parser<FeedbackFlag> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private static volatile Parser<FeedbackFlag> PARSER;
        private static final FeedbackFlag DEFAULT_INSTANCE;

        /**
         * Only bit 0x1 is used, marking the flag present.
         */
        private int bitField0;
        private byte memoizedIsInitialized = -1;
        /**
         * Defaults to false while unset; hasFlag tells an explicit false from absence.
         */
        private boolean flag = false;

        private FeedbackFlag() {
        }

        public boolean hasFlag() {
            return (bitField0 & 0x00000001) == 0x00000001;
        }

        public boolean getFlag() {
            return flag;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0 & 0x00000001) == 0x00000001) {
                // A bool always takes one tag byte and one value byte, so a set flag adds exactly
                // 2 bytes.
                output.writeBool(1, flag);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Worked example: a set flag gives 2 bytes, an unset one 0, each plus any unknown
            // fields.
            int size = memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((bitField0 & 0x00000001) == 0x00000001) {
                    size += CodedOutputStream.computeBoolSize(1, flag);
                }
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
            }
            return size;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FeedbackFlag();
                case IS_INITIALIZED:
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }

                    // Only presence counts: an explicitly set false passes, while a never-set flag
                    // fails.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    if (!hasFlag()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Nothing to freeze: the only field is a boolean.
                    return null;
                case NEW_BUILDER:
                    return new FeedbackFlagBuilder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    FeedbackFlag other = (FeedbackFlag) arg1;
                    // Merging takes the other's flag only when the other has it set.
                    flag = visitor.visitBoolean(hasFlag(), flag, other.hasFlag(), other.flag);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0 |= other.bitField0;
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
                                case 0: {
                                    done = true;
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {
                                    // Tag 8 is field 1 as a varint; readBool treats any non-zero
                                    // value as true.
                                    bitField0 |= 0x00000001;
                                    flag = input.readBool();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    // once the stream is consumed, falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (FeedbackFlag.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
            }
            throw new UnsupportedOperationException();
        }

        static {
            DEFAULT_INSTANCE = new FeedbackFlag();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Starts from the frozen default instance, which the base builder copies before any
         * change.
         */
        public static final class FeedbackFlagBuilder extends
                GeneratedMessageLite.Builder<FeedbackFlag, FeedbackFlagBuilder>
                implements FeedbackFlagOrBuilder {
            private FeedbackFlagBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

    }
}
