/*
 * Defines the protobuf-lite wire types for a label feature: an action-code enum, a flag message, a
 * list of label items, each item with nested details, a request naming a label set with optional
 * page info, and an upload parameter with session, trace, upload type, page info, labels and a
 * timestamp. Messages with singular fields keep a presence bit mask, and each message writes its
 * fields in field-number order in writeTo while getSerializedSize counts the same fields. The
 * protobuf runtime drives creation, validation, freezing, merging, parsing and parser creation
 * through each class's dynamicMethod, selected by a MethodToInvoke value. Every class freezes one
 * shared default instance, which its builders start from and its lazily created parser uses as a
 * prototype. LabelListMessage and UploadLabelSelectedListInfoParam embed LabelItem, LabelItem
 * embeds LabelDetail, and two messages embed AccountDetail.
 */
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
 * Holder only: it has no instance members of its own and groups the enums and message classes as
 * static nested types, so callers reach them as LabelProtos.X.
 */
public final class LabelProtos {

    /**
     * Wire numbers 0 to 2 for label operations; getNumber returns the number given to each
     * constant's constructor, and forNumber maps a number back, yielding null for any other value,
     * so a caller decoding a raw number must handle null.
     */
    public enum Action implements Internal.EnumLite {
        /**
         * <code>FETCH_USER_SELECTED_LABEL = 0;</code>
         */
        FETCH_USER_SELECTED_LABEL(0),
        /**
         * <code>FETCH_LABEL_LIST = 1;</code>
         */
        FETCH_LABEL_LIST(1),
        /**
         * <code>UPLOAD_LABEL_SELECTED_LIST = 2;</code>
         */
        UPLOAD_LABEL_SELECTED_LIST(2),
        ;

        /**
         * <code>FETCH_USER_SELECTED_LABEL = 0;</code>
         */
        public static final int FETCH_USER_SELECTED_LABEL_VALUE = 0;
        /**
         * <code>FETCH_LABEL_LIST = 1;</code>
         */
        public static final int FETCH_LABEL_LIST_VALUE = 1;
        /**
         * <code>UPLOAD_LABEL_SELECTED_LIST = 2;</code>
         */
        public static final int UPLOAD_LABEL_SELECTED_LIST_VALUE = 2;


        /**
         * Returns the number passed to the constructor, not ordinal(); the two coincide here only
         * because the constants are declared in number order starting at 0.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Action valueOf(int value) {
            // Gives exactly the same result as forNumber, including null for an unmatched number.
            return forNumber(value);
        }

        /**
         * Worked cases: forNumber(1) gives FETCH_LABEL_LIST, while forNumber(3) or any negative
         * number falls to default and gives null rather than throwing.
         */
        public static Action forNumber(int value) {
            switch (value) {
                case 0:
                    return FETCH_USER_SELECTED_LABEL;
                case 1:
                    return FETCH_LABEL_LIST;
                case 2:
                    return UPLOAD_LABEL_SELECTED_LIST;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Action> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Adapter the protobuf runtime can use to turn wire numbers into constants; it delegates
         * to forNumber, so it shares the null-on-unknown rule.
         */
        private static final Internal.EnumLiteMap<Action> internalValueMap = new Internal.EnumLiteMap<Action>() {
            public Action findValueByNumber(int number) {
                return Action.forNumber(number);
            }
        };

        /**
         * Wire number per constant, fixed at construction and never changed.
         */
        private final int value;

        Action(int value) {
            this.value = value;
        }
    }

    /**
     * Declares no accessors of its own; it only gives the message and its builder a common type.
     */
    public interface LabelFlagMessageOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Message with a single required boolean (field 1).
     */
    public static final class LabelFlagMessage extends
            GeneratedMessageLite<
                    LabelFlagMessage, LabelFlagMessage.LabelFlagMessageBuilder> implements
            LabelFlagMessageOrBuilder {


        /**
         * Private so instances come only from the default instance, the NEW_MUTABLE_INSTANCE
         * branch or a builder; enabled_ starts false with its presence bit clear.
         */
        private LabelFlagMessage() {
        }

        /**
         * Presence mask: bit 0x1 means enabled_ was set, by parsing tag 8 or by a merge; a false
         * value with the bit set still counts as present and is written.
         */
        private int bitField;
        private boolean enabled_;

        public boolean hasEnabled() {
            return ((bitField & 0x00000001) == 0x00000001);
        }


        /**
         * Writes field 1 only when its bit is set, so a false that was never set produces no
         * bytes; unknown fields kept from parsing are appended after it so they survive a
         * read-write round trip.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.writeBool(1, enabled_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize holds -1 until the first computation; later calls return the
            // cached value, which relies on the message not changing after it has been sized.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 0x00000001) == 0x00000001)) {
                // Worked size: a present field 1 costs one tag byte (tag 8) plus one byte for the
                // boolean, so 2 bytes before unknown fields are added.
                size += CodedOutputStream
                        .computeBoolSize(1, enabled_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Returns the single parser stored in PARSER, created on first use through the GET_PARSER
         * branch of dynamicMethod.
         */
        public static Parser<LabelFlagMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Single dispatch point the protobuf-lite runtime calls for creation, validation,
         * freezing, builders, merging and parsing; arg0 and arg1 mean different things for each
         * MethodToInvoke value, and any value not listed throws UnsupportedOperationException.
         */
        @Override

        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new LabelFlagMessage();
                }
                case IS_INITIALIZED: {
                    // memoizedIsInitialized is -1 when not yet checked, 0 after a failed check and
                    // 1 after a passed one; a non-null return (the default instance) signals
                    // initialized and null signals missing required data.
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    // arg0 is a Boolean telling whether the result may be cached; the
                    // required-field test below runs only when nothing is cached yet.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Field 1 is required: a message without it, such as one parsed from empty
                    // input, reports not initialized.
                    if (!hasEnabled()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) memoizedIsInitialized = 1;
                    return DEFAULT_INSTANCE;
                }
                // Nothing to freeze: the only field is a primitive, unlike the list-holding
                // messages below.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new LabelFlagMessageBuilder();
                }
                case VISIT: {
                    // arg0 is the visitor and arg1 the message to combine with; the visitor
                    // chooses the field value from both sides' presence flags and values.
                    Visitor visitor = (Visitor) arg0;
                    LabelFlagMessage other = (LabelFlagMessage) arg1;
                    enabled_ = visitor.visitBoolean(
                            hasEnabled(), enabled_,
                            other.hasEnabled(), other.enabled_);
                    // Only a merge also takes over the other message's presence bits; OR-ing them
                    // keeps a field present afterwards if it was present on either side.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField |= other.bitField;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // arg0 is the input stream and arg1 the extension registry; the loop reads
                    // tags until end of input (tag 0) or until parseUnknownField returns false, as
                    // it does on an end-group tag.
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Any tag not handled below, including field 1 sent with a
                                    // wrong wire type, is stored in unknownFields so writeTo
                                    // re-emits it unchanged.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); any nonzero
                                // varint reads as true, and a later occurrence overwrites an
                                // earlier one.
                                case 8: {
                                    bitField |= 0x00000001;
                                    enabled_ = input.readBool();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors are wrapped in RuntimeException with the partly filled
                            // message attached, so the caller can see what was read before the
                            // failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are first turned into
                            // InvalidProtocolBufferException, so callers always find one exception
                            // type carrying the partial message.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    // parsing done: falls through to return the default instance
                }
                // The parsed data lives in this instance; what the fall-through from parsing
                // returns is just the shared default instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: PARSER is volatile, so the unlocked first read sees
                    // a fully built parser, and the lock makes concurrent first callers create
                    // only one.
                    if (PARSER == null) {
                        synchronized (LabelFlagMessage.class) {
                            if (PARSER == null) {
                                // The parser makes fresh instances from the default instance and
                                // fills them through MERGE_FROM_STREAM.
                                PARSER = new DefaultInstanceBasedParser<LabelFlagMessage>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }


        /**
         * Shared empty, frozen message; builders start from it and the parser uses it as a
         * prototype.
         */
        private static final LabelFlagMessage DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new LabelFlagMessage();
            // Freezing runs MAKE_IMMUTABLE and must happen before the instance is handed out,
            // since all callers share it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private static volatile Parser<LabelFlagMessage> PARSER;

        /**
         * Adds no setters of its own; any change goes through the methods inherited from
         * GeneratedMessageLite.Builder.
         */
        public static final class LabelFlagMessageBuilder extends
                GeneratedMessageLite.Builder<
                        LabelFlagMessage, LabelFlagMessageBuilder> implements
                LabelFlagMessageOrBuilder {
            private LabelFlagMessageBuilder() {
                // Starts from the shared default instance; the builder copies it before any write,
                // so the default itself is never changed.
                super(DEFAULT_INSTANCE);
            }


        }

        /**
         * Starts at -1, meaning the required-field check has not run yet.
         */
        private byte memoizedIsInitialized = -1;
    }


    public interface LabelListMessageOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Message with a repeated list of label items (field 1).
     */
    public static final class LabelListMessage extends
            GeneratedMessageLite<
                    LabelListMessage, LabelListMessage.LabelListMessageBuilder> implements
            LabelListMessageOrBuilder {


        /**
         * Starts with the shared empty, frozen list; the first add during parsing replaces it with
         * a mutable copy.
         */
        private LabelListMessage() {
            labels = emptyProtobufList();
        }

        /**
         * Holds the field 1 items in wire order; duplicate items are kept as separate entries.
         */
        private Internal.ProtobufList<LabelItem> labels;

        /**
         * Returns the internal list itself rather than a copy; after MAKE_IMMUTABLE it is frozen,
         * so callers of a built message cannot change it through this view.
         */
        public java.util.List<LabelItem> getLabelsList() {
            return labels;
        }

        public int getLabelsCount() {
            return labels.size();
        }

        /**
         * Index must lie in 0 to count minus 1; the list throws IndexOutOfBoundsException
         * otherwise.
         */
        public LabelItem getLabels(int index) {
            return labels.get(index);
        }


        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Each item is written as its own field 1 entry in list order; an empty list writes
            // nothing but the unknown fields.
            for (int i = 0; i < labels.size(); i++) {
                output.writeMessage(1, labels.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < labels.size(); i++) {
                // Per item: one tag byte, the length varint and the item's own size; an item of 5
                // bytes adds 1 + 1 + 5 = 7.
                size += CodedOutputStream
                        .computeMessageSize(1, labels.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static Parser<LabelListMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override

        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new LabelListMessage();
                }
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // With no required field of its own, the message is initialized exactly when
                    // every contained LabelItem is; an empty list passes.
                    for (int i = 0; i < getLabelsCount(); i++) {
                        if (!getLabels(i).isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    if (shouldMemoize) memoizedIsInitialized = 1;
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the list so a built or default message cannot be changed through
                    // getLabelsList.
                    labels.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new LabelListMessageBuilder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    LabelListMessage other = (LabelListMessage) arg1;
                    // For a merge, visitList appends the other message's items after this one's;
                    // with no presence bits there is nothing else to combine.
                    labels = visitor.visitList(labels, other.labels);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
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
                                // Tag 10 is field 1, length-delimited (1 << 3 | 2); each
                                // occurrence adds one LabelItem decoded by LabelItem's parser.
                                case 10: {
                                    // The list may still be the frozen empty or default list, so
                                    // it is copied before the first add.
                                    if (!labels.isModifiable()) {
                                        labels =
                                                mutableCopy(labels);
                                    }
                                    // Required fields of the nested item are not checked here; the
                                    // IS_INITIALIZED branch does that afterwards.
                                    labels.add(
                                            input.readMessage(LabelItem.parser(), extensionRegistry));
                                    break;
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
                    }
                    // parsing done: falls through to return the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (LabelListMessage.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<LabelListMessage>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }


        private static final LabelListMessage DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new LabelListMessage();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private static volatile Parser<LabelListMessage> PARSER;

        public static final class LabelListMessageBuilder extends
                GeneratedMessageLite.Builder<
                        LabelListMessage, LabelListMessageBuilder> implements
                LabelListMessageOrBuilder {
            private LabelListMessageBuilder() {
                super(DEFAULT_INSTANCE);
            }


        }

        private byte memoizedIsInitialized = -1;
    }


    public interface LabelItemOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Label with required name, id and selected flag plus a list of details.
     */
    public static final class LabelItem extends
            GeneratedMessageLite<
                    LabelItem, LabelItem.LabelItemBuilder> implements
            LabelItemOrBuilder {


        /**
         * name_ starts as the empty string and details as the shared empty list, so the getters
         * never return null even when nothing was set.
         */
        private LabelItem() {
            name_ = "";
            details = emptyProtobufList();
        }

        /**
         * Presence mask: 0x1 name, 0x2 labelId, 0x4 selected; all three are required by the
         * IS_INITIALIZED branch, while details have no bit and their count shows presence.
         */
        private int bitField;
        private java.lang.String name_;

        public boolean hasName() {
            return ((bitField & 0x00000001) == 0x00000001);
        }

        public java.lang.String getName() {
            return name_;
        }


        /**
         * Rejects null before touching state, so a failed call leaves the presence bit unchanged;
         * an empty string is accepted and counts as present.
         */
        private void setName(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField |= 0x00000001;
            name_ = value;
        }

        private int labelId_;

        public boolean hasLabelId() {
            return ((bitField & 0x00000002) == 0x00000002);
        }

        public int getLabelId() {
            return labelId_;
        }

        /**
         * Any int, including 0 or a negative number, marks the field present and will be written.
         */
        private void setLabelId(int value) {
            bitField |= 0x00000002;
            labelId_ = value;
        }

        private boolean selected_;

        public boolean hasSelected() {
            return ((bitField & 0x00000004) == 0x00000004);
        }

        public boolean getSelected() {
            return selected_;
        }

        /**
         * false still sets bit 0x4, so it is written and satisfies the required check.
         */
        private void setSelected(boolean value) {
            bitField |= 0x00000004;
            selected_ = value;
        }

        private Internal.ProtobufList<LabelDetail> details;

        public java.util.List<LabelDetail> getDetailsList() {
            return details;
        }

        public int getDetailsCount() {
            return details.size();
        }

        public LabelDetail getDetails(int index) {
            return details.get(index);
        }

        /**
         * Copies the list only when it is frozen, as the shared empty list and a built message's
         * list are; a list already copied is reused.
         */
        private void ensureDetailsIsMutable() {
            if (!details.isModifiable()) {
                details =
                        mutableCopy(details);
            }
        }

        /**
         * Appends the values in iteration order after the existing details instead of replacing
         * them.
         */
        private void addAllDetails(
                java.lang.Iterable<? extends LabelDetail> values) {
            ensureDetailsIsMutable();
            AbstractMessageLite.addAll(
                    values, details);
        }


        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields 1 to 3 are written only when their bits are set, then each detail as field 4,
            // in the same order getSerializedSize counts them; both must be changed together when
            // a field is added.
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.writeString(1, getName());
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                // A negative labelId takes ten varint bytes, since int32 values are sign-extended
                // to 64 bits on the wire.
                output.writeInt32(2, labelId_);
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                output.writeBool(3, selected_);
            }
            for (int i = 0; i < details.size(); i++) {
                output.writeMessage(4, details.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 0x00000001) == 0x00000001)) {
                // The size counts UTF-8 bytes, not chars: name "ab" gives 1 tag byte + 1 length
                // byte + 2 = 4 bytes.
                size += CodedOutputStream
                        .computeStringSize(1, getName());
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                // Worked sizes: labelId 300 needs 1 tag byte plus 2 varint bytes = 3, while -1
                // needs 1 + 10 = 11.
                size += CodedOutputStream
                        .computeInt32Size(2, labelId_);
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBoolSize(3, selected_);
            }
            for (int i = 0; i < details.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(4, details.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * The builder starts from the empty default, so build() on it throws unless name, labelId
         * and selected have all been set.
         */
        public static LabelItemBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Parser<LabelItem> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override

        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new LabelItem();
                }
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    // Checks name, labelId and selected in that order, then each detail; the first
                    // failure returns null and is cached as 0 when caching is allowed.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    if (!hasName()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasLabelId()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasSelected()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // One detail without a title makes the whole item uninitialized, and so any
                    // list or upload message that contains it.
                    for (int i = 0; i < getDetailsCount(); i++) {
                        if (!getDetails(i).isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    if (shouldMemoize) memoizedIsInitialized = 1;
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Only the details list needs freezing; strings and primitives here change
                    // only through the private setters.
                    details.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new LabelItemBuilder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    LabelItem other = (LabelItem) arg1;
                    // For a merge, each singular field takes the other message's value when the
                    // other has it set and otherwise keeps this one's.
                    name_ = visitor.visitString(
                            hasName(), name_,
                            other.hasName(), other.name_);
                    labelId_ = visitor.visitInt(
                            hasLabelId(), labelId_,
                            other.hasLabelId(), other.labelId_);
                    selected_ = visitor.visitBoolean(
                            hasSelected(), selected_,
                            other.hasSelected(), other.selected_);
                    // Details from the other message are appended, not matched by title, so
                    // merging the same message twice duplicates them.
                    details = visitor.visitList(details, other.details);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField |= other.bitField;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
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
                                    // Tag 10 is field 1; the string is read before the bit is set,
                                    // so a failed read leaves the name absent.
                                    java.lang.String s = input.readString();
                                    bitField |= 0x00000001;
                                    name_ = s;
                                    break;
                                }
                                // Tag 16 is field 2 as a varint (2 << 3 | 0).
                                case 16: {
                                    bitField |= 0x00000002;
                                    labelId_ = input.readInt32();
                                    break;
                                }
                                // Tag 24 is field 3 as a varint (3 << 3 | 0); any nonzero value
                                // reads as true.
                                case 24: {
                                    bitField |= 0x00000004;
                                    selected_ = input.readBool();
                                    break;
                                }
                                // Tag 34 is field 4, length-delimited (4 << 3 | 2); each
                                // occurrence appends one LabelDetail, copying a frozen list first.
                                case 34: {
                                    if (!details.isModifiable()) {
                                        details =
                                                mutableCopy(details);
                                    }
                                    details.add(
                                            input.readMessage(LabelDetail.parser(), extensionRegistry));
                                    break;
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
                    }
                    // parsing done: falls through to return the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (LabelItem.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<LabelItem>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }


        private static final LabelItem DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new LabelItem();
            // Freezes the details list of the shared default so no caller can add to it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private static volatile Parser<LabelItem> PARSER;

        /**
         * Each setter copies on write, calls the message's private setter on the builder's working
         * instance and returns the builder for chaining.
         */
        public static final class LabelItemBuilder extends
                GeneratedMessageLite.Builder<
                        LabelItem, LabelItemBuilder> implements
                LabelItemOrBuilder {
            // Construct using com.quarelia.app.yizhi.proto.LabelProtos.LabelItem.newBuilder()
            private LabelItemBuilder() {
                super(DEFAULT_INSTANCE);
            }

            public LabelItemBuilder setName(
                    java.lang.String value) {
                // copyOnWrite clones the working instance when it may already be shared with a
                // built message, so messages built earlier stay unchanged.
                copyOnWrite();
                ((LabelItem) instance).setName(value);
                return this;
            }

            public LabelItemBuilder setLabelId(int value) {
                copyOnWrite();
                ((LabelItem) instance).setLabelId(value);
                return this;
            }

            public LabelItemBuilder setSelected(boolean value) {
                copyOnWrite();
                ((LabelItem) instance).setSelected(value);
                return this;
            }

            /**
             * Adds to the details already in the builder; calling it twice with the same list
             * gives each detail twice.
             */
            public LabelItemBuilder addAllDetails(
                    java.lang.Iterable<? extends LabelDetail> values) {
                copyOnWrite();
                ((LabelItem) instance).addAllDetails(values);
                return this;
            }


        }

        private byte memoizedIsInitialized = -1;
    }


    public interface LabelDetailOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Detail with a required title, repeated tags and an optional description.
     */
    public static final class LabelDetail extends
            GeneratedMessageLite<
                    LabelDetail, LabelDetail.LabelDetailBuilder> implements
            LabelDetailOrBuilder {


        /**
         * All three values start non-null: empty title and description strings and the shared
         * empty tags list.
         */
        private LabelDetail() {
            title_ = "";
            tags = emptyProtobufList();
            description_ = "";
        }

        /**
         * Presence mask: 0x1 title, 0x2 description; tags have no bit, and their count shows
         * presence.
         */
        private int bitField;
        private java.lang.String title_;

        public boolean hasTitle() {
            return ((bitField & 0x00000001) == 0x00000001);
        }

        public java.lang.String getTitle() {
            return title_;
        }


        /**
         * Rejects null before touching state; an empty title is accepted and counts as present for
         * the required check.
         */
        private void setTitle(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField |= 0x00000001;
            title_ = value;
        }

        /**
         * Repeated string field 2; order is kept and duplicate strings are allowed.
         */
        private Internal.ProtobufList<java.lang.String> tags;

        public java.util.List<java.lang.String>
        getTagsList() {
            return tags;
        }

        /**
         * Copies the tags list only when it is frozen, so repeated adds reuse one mutable copy.
         */
        private void ensureTagsIsMutable() {
            if (!tags.isModifiable()) {
                tags =
                        mutableCopy(tags);
            }
        }

        /**
         * Appends the values in iteration order after the existing tags.
         */
        private void addAllTags(
                java.lang.Iterable<java.lang.String> values) {
            ensureTagsIsMutable();
            AbstractMessageLite.addAll(
                    values, tags);
        }

        private java.lang.String description_;

        public boolean hasDescription() {
            return ((bitField & 0x00000002) == 0x00000002);
        }

        public java.lang.String getDescription() {
            return description_;
        }


        /**
         * Optional field: setting it changes only the output, never the result of the
         * required-field check.
         */
        private void setDescription(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField |= 0x00000002;
            description_ = value;
        }


        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes title as field 1, each tag as field 2 and description as field 3, the order
            // getSerializedSize counts them in.
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.writeString(1, getTitle());
            }
            // One field 2 entry per string; an empty string still produces a tag byte and a zero
            // length byte.
            for (int i = 0; i < tags.size(); i++) {
                output.writeString(2, tags.get(i));
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                output.writeString(3, getDescription());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeStringSize(1, getTitle());
            }
            {
                // Sums each tag's length prefix plus UTF-8 bytes, tags excluded: for "ab" and "c"
                // that is (1 + 2) + (1 + 1) = 5.
                int dataSize = 0;
                for (int i = 0; i < tags.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeStringSizeNoTag(tags.get(i));
                }
                size += dataSize;
                // Adds one byte per element for tag 18, which fits one varint byte, so the example
                // above totals 5 + 2 = 7; field numbers 16 and up would need two-byte tags.
                size += 1 * getTagsList().size();
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(3, getDescription());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * The builder starts from the empty default, so build() throws unless a title has been
         * set.
         */
        public static LabelDetailBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Parser<LabelDetail> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override

        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new LabelDetail();
                }
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Only the title is required; tags and description may be absent.
                    if (!hasTitle()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) memoizedIsInitialized = 1;
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the tags list; the strings themselves are immutable, so nothing else
                    // needs work.
                    tags.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new LabelDetailBuilder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    LabelDetail other = (LabelDetail) arg1;
                    title_ = visitor.visitString(
                            hasTitle(), title_,
                            other.hasTitle(), other.title_);
                    // For a merge, the other message's tags are appended after this one's, while
                    // title and description are replaced only when set on the other side.
                    tags = visitor.visitList(tags, other.tags);
                    description_ = visitor.visitString(
                            hasDescription(), description_,
                            other.hasDescription(), other.description_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField |= other.bitField;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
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
                                    // Tag 10 is field 1, the title; a later occurrence replaces an
                                    // earlier one.
                                    java.lang.String s = input.readString();
                                    bitField |= 0x00000001;
                                    title_ = s;
                                    break;
                                }
                                // Tag 18 is field 2, length-delimited (2 << 3 | 2); each
                                // occurrence adds one tag string in order.
                                case 18: {
                                    java.lang.String s = input.readString();
                                    if (!tags.isModifiable()) {
                                        tags =
                                                mutableCopy(tags);
                                    }
                                    tags.add(s);
                                    break;
                                }
                                // Tag 26 is field 3, the description (3 << 3 | 2); a later
                                // occurrence replaces an earlier one.
                                case 26: {
                                    java.lang.String s = input.readString();
                                    bitField |= 0x00000002;
                                    description_ = s;
                                    break;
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
                    }
                    // parsing done: falls through to return the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (LabelDetail.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<LabelDetail>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }


        private static final LabelDetail DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new LabelDetail();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private static volatile Parser<LabelDetail> PARSER;

        /**
         * Each setter copies on write, changes the working instance and returns the builder for
         * chaining.
         */
        public static final class LabelDetailBuilder extends
                GeneratedMessageLite.Builder<
                        LabelDetail, LabelDetailBuilder> implements
                LabelDetailOrBuilder {
            // Construct using com.quarelia.app.yizhi.proto.LabelProtos.LabelDetail.newBuilder()
            private LabelDetailBuilder() {
                super(DEFAULT_INSTANCE);
            }

            public LabelDetailBuilder setTitle(
                    java.lang.String value) {
                copyOnWrite();
                ((LabelDetail) instance).setTitle(value);
                return this;
            }

            /**
             * Appends to any tags already in the builder rather than replacing them.
             */
            public LabelDetailBuilder addAllTags(
                    java.lang.Iterable<java.lang.String> values) {
                copyOnWrite();
                ((LabelDetail) instance).addAllTags(values);
                return this;
            }

            public LabelDetailBuilder setDescription(
                    java.lang.String value) {
                copyOnWrite();
                ((LabelDetail) instance).setDescription(value);
                return this;
            }


        }

        private byte memoizedIsInitialized = -1;
    }


    public interface UserSelectedLabelOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Required label set id (field 1) with optional page info (field 2).
     */
    public static final class UserSelectedLabel extends
            GeneratedMessageLite<
                    UserSelectedLabel, UserSelectedLabel.Builder> implements
            UserSelectedLabelOrBuilder {


        /**
         * pageInfo_ stays null until set or parsed; getPageInfo hides that null from callers.
         */
        private UserSelectedLabel() {
            labelSetId_ = "";
        }

        /**
         * Presence mask: 0x1 labelSetId, 0x2 pageInfo.
         */
        private int bitField;
        private java.lang.String labelSetId_;

        public boolean hasLabelSetId() {
            return ((bitField & 0x00000001) == 0x00000001);
        }

        public java.lang.String getLabelSetId() {
            return labelSetId_;
        }


        private void setLabelSetId(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField |= 0x00000001;
            labelSetId_ = value;
        }

        /**
         * Null until set or parsed; read it through getPageInfo unless null is handled.
         */
        private com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail pageInfo_;

        public boolean hasPageInfo() {
            return ((bitField & 0x00000002) == 0x00000002);
        }

        /**
         * Never returns null: an absent page info reads as AccountDetail's default instance, so
         * only hasPageInfo tells absent from empty.
         */
        public com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail getPageInfo() {
            return pageInfo_ == null ? com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail.getDefaultInstance() : pageInfo_;
        }

        /**
         * Stores the given message itself and sets bit 0x2; null is rejected before any state
         * changes.
         */
        private void setPageInfo(com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail value) {
            if (value == null) {
                throw new NullPointerException();
            }
            pageInfo_ = value;
            bitField |= 0x00000002;
        }


        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.writeString(1, getLabelSetId());
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                // Written only when bit 0x2 is set, so an unset page info never appears on the
                // wire as an empty nested message.
                output.writeMessage(2, getPageInfo());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeStringSize(1, getLabelSetId());
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                // Nested size is 1 tag byte, the length varint and AccountDetail's own size.
                size += CodedOutputStream
                        .computeMessageSize(2, getPageInfo());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Parser<UserSelectedLabel> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override

        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserSelectedLabel();
                }
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // labelSetId is required; page info is checked only when present, so leaving
                    // it out is valid but an incomplete one is not.
                    if (!hasLabelSetId()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (hasPageInfo()) {
                        if (!getPageInfo().isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    if (shouldMemoize) memoizedIsInitialized = 1;
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // No repeated field here, so there is nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    UserSelectedLabel other = (UserSelectedLabel) arg1;
                    labelSetId_ = visitor.visitString(
                            hasLabelSetId(), labelSetId_,
                            other.hasLabelSetId(), other.labelSetId_);
                    // For a merge, visitMessage merges the other page info into this one when both
                    // exist and otherwise takes whichever is set.
                    pageInfo_ = (com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail)
                            visitor.visitMessage(pageInfo_, other.pageInfo_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField |= other.bitField;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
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
                                // Tag 10 is field 1, the label set id; a later occurrence replaces
                                // an earlier one.
                                case 10: {
                                    java.lang.String s = input.readString();
                                    bitField |= 0x00000001;
                                    labelSetId_ = s;
                                    break;
                                }
                                case 18: {
                                    // merge into an already present page info instead of replacing it
                                    com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail.AccountDetailBuilder subBuilder = null;
                                    // Bit 0x2 marks a page info read earlier in the same stream or
                                    // set before parsing; only then is there anything to merge
                                    // into.
                                    if (((bitField & 0x00000002) == 0x00000002)) {
                                        subBuilder = pageInfo_.toBuilder();
                                    }
                                    pageInfo_ = input.readMessage(com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(pageInfo_);
                                        // buildPartial skips the required-field check, so an
                                        // incomplete nested page info is kept here and caught only
                                        // by the IS_INITIALIZED branch.
                                        pageInfo_ = subBuilder.buildPartial();
                                    }
                                    // The bit is set only after the nested read succeeds; a failed
                                    // read throws first and leaves both pageInfo_ and the bit
                                    // unchanged.
                                    bitField |= 0x00000002;
                                    break;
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
                    }
                    // parsing done: falls through to return the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (UserSelectedLabel.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<UserSelectedLabel>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }


        private static final UserSelectedLabel DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new UserSelectedLabel();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private static volatile Parser<UserSelectedLabel> PARSER;

        /**
         * Each setter copies on write, changes the working instance and returns the builder for
         * chaining.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UserSelectedLabel, Builder> implements
                UserSelectedLabelOrBuilder {
            // Construct using com.quarelia.app.yizhi.proto.LabelProtos.UserSelectedLabel.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setLabelSetId(
                    java.lang.String value) {
                copyOnWrite();
                ((UserSelectedLabel) instance).setLabelSetId(value);
                return this;
            }

            /**
             * Replaces any page info already in the builder instead of merging into it.
             */
            public Builder setPageInfo(com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail value) {
                copyOnWrite();
                ((UserSelectedLabel) instance).setPageInfo(value);
                return this;
            }


        }

        private byte memoizedIsInitialized = -1;
    }


    public interface UploadLabelSelectedListInfoParamOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Upload request with required sessionId (field 1) and type (field 3), optional traceId (2),
     * pageInfo (4) and timestamp (6), and repeated LabelItem entries (5); it is built through
     * Builder and read through the parser from dynamicMethod.
     */
    public static final class UploadLabelSelectedListInfoParam extends
            GeneratedMessageLite<
                    UploadLabelSelectedListInfoParam, UploadLabelSelectedListInfoParam.Builder> implements
            UploadLabelSelectedListInfoParamOrBuilder {


        /**
         * type_ and timestamp_ start at 0 with their bits clear, and pageInfo_ stays null until
         * set.
         */
        private UploadLabelSelectedListInfoParam() {
            sessionId_ = "";
            traceId_ = "";
            labels = emptyProtobufList();
        }

        /**
         * Values 0 and 1 for field 3; a number outside these has no constant, and forNumber
         * returns null for it.
         */
        public enum UploadType implements Internal.EnumLite {
            /**
             * <code>TYPE_INTEREST_PAGE = 0;</code>
             */
            TYPE_INTEREST_PAGE(0),
            /**
             * <code>TYPE_FEEDS_PAGE = 1;</code>
             */
            TYPE_FEEDS_PAGE(1),
            ;

            /**
             * <code>TYPE_INTEREST_PAGE = 0;</code>
             */
            public static final int TYPE_INTEREST_PAGE_VALUE = 0;
            /**
             * <code>TYPE_FEEDS_PAGE = 1;</code>
             */
            public static final int TYPE_FEEDS_PAGE_VALUE = 1;


            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static UploadType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Worked cases: forNumber(0) gives TYPE_INTEREST_PAGE, forNumber(1) gives
             * TYPE_FEEDS_PAGE, and any other number gives null.
             */
            public static UploadType forNumber(int value) {
                switch (value) {
                    case 0:
                        return TYPE_INTEREST_PAGE;
                    case 1:
                        return TYPE_FEEDS_PAGE;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<UploadType> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Lets the runtime map wire numbers to constants through forNumber, with the same null
             * for unknown numbers.
             */
            private static final Internal.EnumLiteMap<UploadType> internalValueMap = new Internal.EnumLiteMap<UploadType>() {
                public UploadType findValueByNumber(int number) {
                    return UploadType.forNumber(number);
                }
            };

            private final int value;

            UploadType(int value) {
                this.value = value;
            }
        }

        /**
         * Presence mask: 0x1 sessionId, 0x2 traceId, 0x4 timestamp, 0x8 type, 0x10 pageInfo; the
         * bits do not follow field numbers, so check this mapping before adding a field.
         */
        private int bitField;
        private java.lang.String sessionId_;

        public boolean hasSessionId() {
            return ((bitField & 0x00000001) == 0x00000001);
        }

        public java.lang.String getSessionId() {
            return sessionId_;
        }


        private void setSessionId(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField |= 0x00000001;
            sessionId_ = value;
        }

        private java.lang.String traceId_;

        public boolean hasTraceId() {
            return ((bitField & 0x00000002) == 0x00000002);
        }

        public java.lang.String getTraceId() {
            return traceId_;
        }


        private void setTraceId(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField |= 0x00000002;
            traceId_ = value;
        }

        /**
         * Holds the enum's wire number rather than the constant, set only through setType, a parse
         * of a known value or a merge.
         */
        private int type_;

        public boolean hasType() {
            return ((bitField & 0x00000008) == 0x00000008);
        }

        /**
         * Stores value.getNumber(); TYPE_FEEDS_PAGE stores 1 and sets bit 0x8, while null throws
         * before any state changes.
         */
        private void setType(UploadType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField |= 0x00000008;
            type_ = value.getNumber();
        }

        private com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail pageInfo_;

        public boolean hasPageInfo() {
            return ((bitField & 0x00000010) == 0x00000010);
        }

        public com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail getPageInfo() {
            return pageInfo_ == null ? com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail.getDefaultInstance() : pageInfo_;
        }

        /**
         * Stores the given message itself and sets bit 0x10; null is rejected before any state
         * changes.
         */
        private void setPageInfo(com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail value) {
            if (value == null) {
                throw new NullPointerException();
            }
            pageInfo_ = value;
            bitField |= 0x00000010;
        }

        /**
         * Repeated field 5 holding LabelItem entries in wire order, frozen by MAKE_IMMUTABLE.
         */
        private Internal.ProtobufList<LabelItem> labels;

        public int getLabelsCount() {
            return labels.size();
        }

        public LabelItem getLabels(int index) {
            return labels.get(index);
        }

        /**
         * Copies the list only when frozen, so repeated adds reuse one mutable copy.
         */
        private void ensureLabelsIsMutable() {
            if (!labels.isModifiable()) {
                labels =
                        mutableCopy(labels);
            }
        }

        /**
         * Appends the values in iteration order after the labels already present.
         */
        private void addAllLabels(
                java.lang.Iterable<? extends LabelItem> values) {
            ensureLabelsIsMutable();
            AbstractMessageLite.addAll(
                    values, labels);
        }

        /**
         * Field 6, a 64-bit value whose presence is bit 0x4; in this class it is filled by parsing
         * tag 48 or by a merge.
         */
        private long timestamp_;

        public boolean hasTimestamp() {
            return ((bitField & 0x00000004) == 0x00000004);
        }


        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields go out in number order 1 to 6, each singular one only when its bit is set;
            // getSerializedSize counts the same set and must be kept in step with it.
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.writeString(1, getSessionId());
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                output.writeString(2, getTraceId());
            }
            if (((bitField & 0x00000008) == 0x00000008)) {
                // writeEnum writes type_ as a varint; both known values fit one byte, so the field
                // takes 2 bytes.
                output.writeEnum(3, type_);
            }
            if (((bitField & 0x00000010) == 0x00000010)) {
                output.writeMessage(4, getPageInfo());
            }
            for (int i = 0; i < labels.size(); i++) {
                // Each label goes out as its own field 5 entry in list order.
                output.writeMessage(5, labels.get(i));
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                // The timestamp is written last as field 6 even though its presence bit is the
                // lower 0x4.
                output.writeInt64(6, timestamp_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeStringSize(1, getSessionId());
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getTraceId());
            }
            if (((bitField & 0x00000008) == 0x00000008)) {
                // For type 1 this adds 1 tag byte plus 1 value byte = 2.
                size += CodedOutputStream
                        .computeEnumSize(3, type_);
            }
            if (((bitField & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeMessageSize(4, getPageInfo());
            }
            for (int i = 0; i < labels.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(5, labels.get(i));
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                // int64 varint: 1,000,000 fits in 3 bytes (below 2^21), so the field adds 1 + 3 =
                // 4.
                size += CodedOutputStream
                        .computeInt64Size(6, timestamp_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Parser<UploadLabelSelectedListInfoParam> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override

        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UploadLabelSelectedListInfoParam();
                }
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // sessionId and type are required; traceId and timestamp are optional, page
                    // info is checked only when present, and every label must itself be
                    // initialized.
                    if (!hasSessionId()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // An unknown enum number on the wire leaves bit 0x8 clear, so such a message
                    // fails here even though the value was received.
                    if (!hasType()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (hasPageInfo()) {
                        if (!getPageInfo().isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    for (int i = 0; i < getLabelsCount(); i++) {
                        if (!getLabels(i).isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    if (shouldMemoize) memoizedIsInitialized = 1;
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    labels.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    UploadLabelSelectedListInfoParam other = (UploadLabelSelectedListInfoParam) arg1;
                    sessionId_ = visitor.visitString(
                            hasSessionId(), sessionId_,
                            other.hasSessionId(), other.sessionId_);
                    traceId_ = visitor.visitString(
                            hasTraceId(), traceId_,
                            other.hasTraceId(), other.traceId_);
                    // Each singular field is merged on its own, so the order of these calls, which
                    // differs from field order, does not change the result.
                    timestamp_ = visitor.visitLong(
                            hasTimestamp(), timestamp_,
                            other.hasTimestamp(), other.timestamp_);
                    type_ = visitor.visitInt(
                            hasType(), type_,
                            other.hasType(), other.type_);
                    pageInfo_ = (com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail)
                            visitor.visitMessage(pageInfo_, other.pageInfo_);
                    // For a merge, the other message's labels are appended after this one's, not
                    // matched by id.
                    labels = visitor.visitList(labels, other.labels);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField |= other.bitField;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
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
                                    bitField |= 0x00000001;
                                    sessionId_ = s;
                                    break;
                                }
                                case 18: {
                                    java.lang.String s = input.readString();
                                    bitField |= 0x00000002;
                                    traceId_ = s;
                                    break;
                                }
                                case 24: {
                                    // Tag 24 is field 3 as a varint (3 << 3 | 0).
                                    int rawValue = input.readEnum();
                                    // unknown enum values are kept as unknown fields
                                    if (UploadType.forNumber(rawValue) == null) {
                                        // Worked case: rawValue 7 has no constant, so it is kept
                                        // as an unknown varint field 3 and re-emitted by writeTo,
                                        // while type_ keeps its earlier value and bit 0x8 stays as
                                        // it was.
                                        super.mergeVarintField(3, rawValue);
                                    } else {
                                        bitField |= 0x00000008;
                                        type_ = rawValue;
                                    }
                                    break;
                                }
                                case 34: {
                                    // merge into an already present page info instead of replacing it
                                    com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail.AccountDetailBuilder subBuilder = null;
                                    // Bit 0x10 marks a page info already present, either from
                                    // earlier in the stream or set before parsing.
                                    if (((bitField & 0x00000010) == 0x00000010)) {
                                        subBuilder = pageInfo_.toBuilder();
                                    }
                                    pageInfo_ = input.readMessage(com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(pageInfo_);
                                        // buildPartial keeps an incomplete page info; the
                                        // IS_INITIALIZED branch checks it later.
                                        pageInfo_ = subBuilder.buildPartial();
                                    }
                                    bitField |= 0x00000010;
                                    break;
                                }
                                // Tag 42 is field 5, length-delimited (5 << 3 | 2); each
                                // occurrence appends one LabelItem, copying a frozen list first.
                                case 42: {
                                    if (!labels.isModifiable()) {
                                        labels =
                                                mutableCopy(labels);
                                    }
                                    labels.add(
                                            input.readMessage(LabelItem.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 48 is field 6 as a varint (6 << 3 | 0); readInt64 keeps the
                                // full 64-bit value.
                                case 48: {
                                    bitField |= 0x00000004;
                                    timestamp_ = input.readInt64();
                                    break;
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
                    }
                    // parsing done: falls through to return the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (UploadLabelSelectedListInfoParam.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<UploadLabelSelectedListInfoParam>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }


        private static final UploadLabelSelectedListInfoParam DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new UploadLabelSelectedListInfoParam();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private static volatile Parser<UploadLabelSelectedListInfoParam> PARSER;

        /**
         * Each setter copies on write, changes the working instance and returns the builder for
         * chaining.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UploadLabelSelectedListInfoParam, Builder> implements
                UploadLabelSelectedListInfoParamOrBuilder {
            // Construct using com.quarelia.app.yizhi.proto.LabelProtos.UploadLabelSelectedListInfoParam.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setSessionId(
                    java.lang.String value) {
                copyOnWrite();
                ((UploadLabelSelectedListInfoParam) instance).setSessionId(value);
                return this;
            }

            public Builder setTraceId(
                    java.lang.String value) {
                copyOnWrite();
                ((UploadLabelSelectedListInfoParam) instance).setTraceId(value);
                return this;
            }

            /**
             * A null value throws NullPointerException from the message setter after the copy,
             * leaving type unchanged.
             */
            public Builder setType(UploadType value) {
                copyOnWrite();
                ((UploadLabelSelectedListInfoParam) instance).setType(value);
                return this;
            }

            public Builder setPageInfo(com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail value) {
                copyOnWrite();
                ((UploadLabelSelectedListInfoParam) instance).setPageInfo(value);
                return this;
            }

            /**
             * Adds to the labels already in the builder; calling it twice with the same list gives
             * each label twice.
             */
            public Builder addAllLabels(
                    java.lang.Iterable<? extends LabelItem> values) {
                copyOnWrite();
                ((UploadLabelSelectedListInfoParam) instance).addAllLabels(values);
                return this;
            }


        }

        /**
         * Starts at -1, meaning the required-field check has not run yet.
         */
        private byte memoizedIsInitialized = -1;
    }


}
