package com.zalvelio.protocbuf.entity;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder for the EP definitions: the DT enum, the DeviceInfoPush message and their
 * descriptors. The static descriptor and accessor table are shared by the message and its builder.
 */
public final class DeviceInfo {
    private static Descriptors.FileDescriptor
            descriptor;
    private static final Descriptors.Descriptor
            internal_static_EP_DeviceInfoPush_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_EP_DeviceInfoPush_fieldAccessorTable;

    /**
     * Protobuf enum {@code EP.DT}
     */
    public enum DT
            implements ProtocolMessageEnum {
        /**
         * <code>UnDT = 0;</code>
         */
        UnDT(0),
        /**
         * <code>S1 = 1;</code>
         */
        S1(1),
        /**
         * <code>S2 = 2;</code>
         */
        S2(2),
        /**
         * <code>S3 = 3;</code>
         */
        S3(3),
        /**
         * <code>S5 = 4;</code>
         */
        S5(4),
        /**
         * <code>S6 = 5;</code>
         */
        S6(5),
        /**
         * <code>G1 = 17;</code>
         */
        G1(17),
        /**
         * <code>G2 = 18;</code>
         */
        G2(18),
        /**
         * <code>G3 = 19;</code>
         */
        G3(19),
        /**
         * <code>G4 = 20;</code>
         */
        G4(20),
        /**
         * <code>E1 = 33;</code>
         */
        E1(33),
        /**
         * <code>E1Pay = 34;</code>
         */
        E1Pay(34),
        /**
         * <code>E1HR = 35;</code>
         */
        E1HR(35),
        /**
         * <code>E2 = 36;</code>
         */
        E2(36),
        /**
         * <code>T958 = 37;</code>
         */
        T958(37),
        /**
         * <code>E1I = 38;</code>
         */
        E1I(38),
        /**
         * <code>T956 = 39;</code>
         */
        T956(39),
        /**
         * <code>T939 = 40;</code>
         */
        T939(40),
        /**
         * <code>T957 = 41;</code>
         */
        T957(41),
        /**
         * <code>T935 = 48;</code>
         */
        T935(48),
        /**
         * <code>C1 = 49;</code>
         */
        C1(49),
        /**
         * <code>T958H = 50;</code>
         */
        T958H(50),
        /**
         * <code>T818 = 51;</code>
         */
        T818(51),
        /**
         * <code>T937 = 52;</code>
         */
        T937(52),
        /**
         * <code>T968H = 53;</code>
         */
        T968H(53),
        /**
         * <code>T968K = 54;</code>
         */
        T968K(54),
        /**
         * <code>T958K = 55;</code>
         */
        T958K(55),
        /**
         * <code>T920 = 56;</code>
         */
        T920(56),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UnDT = 0;</code>
         */
        public static final int UnDT_VALUE = 0;
        /**
         * <code>S1 = 1;</code>
         */
        public static final int S1_VALUE = 1;
        /**
         * <code>S2 = 2;</code>
         */
        public static final int S2_VALUE = 2;
        /**
         * <code>S3 = 3;</code>
         */
        public static final int S3_VALUE = 3;
        /**
         * <code>S5 = 4;</code>
         */
        public static final int S5_VALUE = 4;
        /**
         * <code>S6 = 5;</code>
         */
        public static final int S6_VALUE = 5;
        /**
         * <code>G1 = 17;</code>
         */
        public static final int G1_VALUE = 17;
        /**
         * <code>G2 = 18;</code>
         */
        public static final int G2_VALUE = 18;
        /**
         * <code>G3 = 19;</code>
         */
        public static final int G3_VALUE = 19;
        /**
         * <code>G4 = 20;</code>
         */
        public static final int G4_VALUE = 20;
        /**
         * <code>E1 = 33;</code>
         */
        public static final int E1_VALUE = 33;
        /**
         * <code>E1Pay = 34;</code>
         */
        public static final int E1Pay_VALUE = 34;
        /**
         * <code>E1HR = 35;</code>
         */
        public static final int E1HR_VALUE = 35;
        /**
         * <code>E2 = 36;</code>
         */
        public static final int E2_VALUE = 36;
        /**
         * <code>T958 = 37;</code>
         */
        public static final int T958_VALUE = 37;
        /**
         * <code>E1I = 38;</code>
         */
        public static final int E1I_VALUE = 38;
        /**
         * <code>T956 = 39;</code>
         */
        public static final int T956_VALUE = 39;
        /**
         * <code>T939 = 40;</code>
         */
        public static final int T939_VALUE = 40;
        /**
         * <code>T957 = 41;</code>
         */
        public static final int T957_VALUE = 41;
        /**
         * <code>T935 = 48;</code>
         */
        public static final int T935_VALUE = 48;
        /**
         * <code>C1 = 49;</code>
         */
        public static final int C1_VALUE = 49;
        /**
         * <code>T958H = 50;</code>
         */
        public static final int T958H_VALUE = 50;
        /**
         * <code>T818 = 51;</code>
         */
        public static final int T818_VALUE = 51;
        /**
         * <code>T937 = 52;</code>
         */
        public static final int T937_VALUE = 52;
        /**
         * <code>T968H = 53;</code>
         */
        public static final int T968H_VALUE = 53;
        /**
         * <code>T968K = 54;</code>
         */
        public static final int T968K_VALUE = 54;
        /**
         * <code>T958K = 55;</code>
         */
        public static final int T958K_VALUE = 55;
        /**
         * <code>T920 = 56;</code>
         */
        public static final int T920_VALUE = 56;


        /**
         * UNRECOGNIZED stands for numbers outside this list and has no wire number of its own, so
         * asking for one throws.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static DT valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null, not UNRECOGNIZED, for any number not listed, including the gaps 6 to 16,
         * 21 to 32 and 42 to 47. Callers must check for null.
         */
        public static DT forNumber(int value) {
            switch (value) {
                case 0:
                    return UnDT;
                case 1:
                    return S1;
                case 2:
                    return S2;
                case 3:
                    return S3;
                case 4:
                    return S5;
                case 5:
                    return S6;
                case 17:
                    return G1;
                case 18:
                    return G2;
                case 19:
                    return G3;
                case 20:
                    return G4;
                case 33:
                    return E1;
                case 34:
                    return E1Pay;
                case 35:
                    return E1HR;
                case 36:
                    return E2;
                case 37:
                    return T958;
                case 38:
                    return E1I;
                case 39:
                    return T956;
                case 40:
                    return T939;
                case 41:
                    return T957;
                case 48:
                    return T935;
                case 49:
                    return C1;
                case 50:
                    return T958H;
                case 51:
                    return T818;
                case 52:
                    return T937;
                case 53:
                    return T968H;
                case 54:
                    return T968K;
                case 55:
                    return T958K;
                case 56:
                    return T920;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<DT>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Lets the runtime map wire numbers to constants. Unlisted numbers come back as null.
         */
        private static final Internal.EnumLiteMap<
                DT> internalValueMap =
                new Internal.EnumLiteMap<DT>() {
                    public DT findValueByNumber(int number) {
                        return DT.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The ordinal must equal the value's position in the descriptor. Reordering or
            // inserting constants breaks this lookup and valueOf below.
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // DT is the first enum declared in the file descriptor.
            return DeviceInfo.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * values() returns a new array on every call, so one copy is cached for index lookups.
         */
        private static final DT[] VALUES = values();

        /**
         * An index of -1 maps to UNRECOGNIZED. Any other index picks the constant at that position
         * in VALUES.
         */
        public static DT valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private DT(int value) {
            this.value = value;
        }
    }

    public interface DeviceInfoPushOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string PairCode = 1;</code>
         */
        String getPairCode();

        /**
         * <code>string PairCode = 1;</code>
         */
        ByteString
        getPairCodeBytes();

        /**
         * <code>bool IsFast = 2;</code>
         */
        boolean getIsFast();

        /**
         * <code>bool OnlyReturnType = 3;</code>
         */
        boolean getOnlyReturnType();
    }

    /**
     * Protobuf type {@code EP.DeviceInfoPush}
     */
    public static final class DeviceInfoPush extends
            GeneratedMessageV3 implements
            DeviceInfoPushOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use DeviceInfoPush.newBuilder() to construct.
        private DeviceInfoPush(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private DeviceInfoPush() {
            pairCode_ = "";
            isFast_ = false;
            onlyReturnType_ = false;
        }

        /**
         * Always the empty set, because the parser discards unknown fields instead of keeping
         * them.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private DeviceInfoPush(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // The default constructor runs first, so any field absent from the input keeps its
            // default of empty string or false.
            this();
            try {
                boolean done = false;
                // A tag is the field number shifted left three bits plus the wire type. 10 is
                // field 1 length-delimited (1<<3|2), 16 is field 2 varint (2<<3|0) and 24 is field
                // 3 varint (3<<3|0). Tag 0 marks end of input. A field that appears twice
                // overwrites the earlier value, so the last occurrence wins.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unknown tags are skipped and stored nowhere, so re-serializing a
                            // parsed message drops them. skipField returns false on an end-group
                            // tag, which also ends this message.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // Invalid UTF-8 is rejected with InvalidProtocolBufferException rather
                            // than replaced with substitute characters.
                            String s = input.readStringRequireUtf8();

                            pairCode_ = s;
                            break;
                        }
                        case 16: {

                            isFast_ = input.readBool();
                            break;
                        }
                        case 24: {

                            onlyReturnType_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The fields read so far are attached to the exception, which lets a caller such
                // as Builder.mergeFrom keep them. Any other IOException is wrapped, so this
                // constructor only ever throws InvalidProtocolBufferException.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return DeviceInfo.internal_static_EP_DeviceInfoPush_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the reflection accessors to these classes on first use and reuses them after
            // that.
            return DeviceInfo.internal_static_EP_DeviceInfoPush_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DeviceInfo.DeviceInfoPush.class, DeviceInfo.DeviceInfoPush.Builder.class);
        }

        /**
         * Field numbers must agree with the tags read in the parsing constructor and written in
         * writeTo.
         */
        public static final int PAIR_CODE_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. Each getter converts on demand and caches the
         * converted form. Both forms carry the same UTF-8 text, so a reader gets the same value
         * whichever form it finds.
         */
        private volatile Object pairCode_;

        /**
         * <code>string PairCode = 1;</code>
         */
        public String getPairCode() {
            Object ref = pairCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                pairCode_ = s;
                return s;
            }
        }

        /**
         * <code>string PairCode = 1;</code>
         */
        public ByteString
        getPairCodeBytes() {
            Object ref = pairCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                pairCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int IS_FAST_FIELD_NUMBER = 2;
        private boolean isFast_;

        /**
         * <code>bool IsFast = 2;</code>
         */
        public boolean getIsFast() {
            return isFast_;
        }

        public static final int ONLY_RETURN_TYPE_FIELD_NUMBER = 3;
        private boolean onlyReturnType_;

        /**
         * <code>bool OnlyReturnType = 3;</code>
         */
        public boolean getOnlyReturnType() {
            return onlyReturnType_;
        }

        private byte memoizedIsInitialized = -1;

        /**
         * There are no required fields, so the check always ends true. The byte caches that result
         * as 1 after the first call.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Default values are left off the wire, and fields go out in ascending field number.
            // These skip conditions must match getSerializedSize exactly, or the computed size
            // disagrees with the bytes written.
            if (!getPairCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, pairCode_);
            }
            if (isFast_ != false) {
                output.writeBool(2, isFast_);
            }
            if (onlyReturnType_ != false) {
                output.writeBool(3, onlyReturnType_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. The message has no setters, so the cached size stays
            // valid. Example: PairCode "AB" with both flags true gives 1 tag byte + 1 length byte
            // + 2 text bytes, plus 2 bytes per flag, 8 bytes in total.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getPairCodeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, pairCode_);
            }
            if (isFast_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(2, isFast_);
            }
            if (onlyReturnType_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(3, onlyReturnType_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // An object of any other type falls back to the superclass comparison instead of
            // simply returning false.
            if (!(obj instanceof DeviceInfo.DeviceInfoPush)) {
                return super.equals(obj);
            }
            DeviceInfo.DeviceInfoPush other = (DeviceInfo.DeviceInfoPush) obj;

            boolean result = true;
            // Decoded text is compared, so a String-backed copy and a ByteString-backed copy of
            // the same PairCode are equal. Unknown fields are not compared.
            result = result && getPairCode()
                    .equals(other.getPairCode());
            result = result && (getIsFast()
                    == other.getIsFast());
            result = result && (getOnlyReturnType()
                    == other.getOnlyReturnType());
            return result;
        }

        @Override
        public int hashCode() {
            // Zero doubles as "not computed", so a message whose hash really comes out 0 is
            // rehashed on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Mixing in the descriptor makes messages of different types with identical fields
            // unlikely to hash alike. Each field number goes in before its value, so the same
            // value in a different field changes the hash.
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + PAIR_CODE_FIELD_NUMBER;
            hash = (53 * hash) + getPairCode().hashCode();
            hash = (37 * hash) + IS_FAST_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getIsFast());
            hash = (37 * hash) + ONLY_RETURN_TYPE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getOnlyReturnType());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static DeviceInfo.DeviceInfoPush parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeviceInfo.DeviceInfoPush parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeviceInfo.DeviceInfoPush parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeviceInfo.DeviceInfoPush parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeviceInfo.DeviceInfoPush parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static DeviceInfo.DeviceInfoPush parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static DeviceInfo.DeviceInfoPush parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static DeviceInfo.DeviceInfoPush parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DeviceInfo.DeviceInfoPush parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static DeviceInfo.DeviceInfoPush parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public DeviceInfo.DeviceInfoPush.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Every new builder starts from the default instance, so all fields begin empty or false.
         */
        public static DeviceInfo.DeviceInfoPush.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static DeviceInfo.DeviceInfoPush.Builder newBuilder(DeviceInfo.DeviceInfoPush prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public DeviceInfo.DeviceInfoPush.Builder toBuilder() {
            // The default instance has nothing to copy, so it gets a fresh builder without a
            // merge.
            return this == DEFAULT_INSTANCE
                    ? new DeviceInfo.DeviceInfoPush.Builder() : new DeviceInfo.DeviceInfoPush.Builder().mergeFrom(this);
        }

        @Override
        protected DeviceInfo.DeviceInfoPush.Builder newBuilderForType(
                BuilderParent parent) {
            DeviceInfo.DeviceInfoPush.Builder builder = new DeviceInfo.DeviceInfoPush.Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code EP.DeviceInfoPush}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<DeviceInfo.DeviceInfoPush.Builder> implements
                DeviceInfo.DeviceInfoPushOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return DeviceInfo.internal_static_EP_DeviceInfoPush_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return DeviceInfo.internal_static_EP_DeviceInfoPush_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                DeviceInfo.DeviceInfoPush.class, DeviceInfo.DeviceInfoPush.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * The body is empty because this message has no nested message fields to build lazily.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public DeviceInfo.DeviceInfoPush.Builder clear() {
                super.clear();
                pairCode_ = "";

                isFast_ = false;

                onlyReturnType_ = false;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return DeviceInfo.internal_static_EP_DeviceInfoPush_descriptor;
            }

            @Override
            public DeviceInfo.DeviceInfoPush getDefaultInstanceForType() {
                return DeviceInfo.DeviceInfoPush.getDefaultInstance();
            }

            @Override
            public DeviceInfo.DeviceInfoPush build() {
                // isInitialized is always true for this type, so build never throws here.
                DeviceInfo.DeviceInfoPush result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public DeviceInfo.DeviceInfoPush buildPartial() {
                // pairCode_ is copied in whatever form it has now. String and ByteString are
                // immutable, and later builder changes replace the reference, so they never reach
                // the built message.
                DeviceInfo.DeviceInfoPush result = new DeviceInfo.DeviceInfoPush(this);
                result.pairCode_ = pairCode_;
                result.isFast_ = isFast_;
                result.onlyReturnType_ = onlyReturnType_;
                onBuilt();
                return result;
            }

            @Override
            public DeviceInfo.DeviceInfoPush.Builder clone() {
                return (DeviceInfo.DeviceInfoPush.Builder) super.clone();
            }

            @Override
            public DeviceInfo.DeviceInfoPush.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (DeviceInfo.DeviceInfoPush.Builder) super.setField(field, value);
            }

            @Override
            public DeviceInfo.DeviceInfoPush.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (DeviceInfo.DeviceInfoPush.Builder) super.clearField(field);
            }

            @Override
            public DeviceInfo.DeviceInfoPush.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (DeviceInfo.DeviceInfoPush.Builder) super.clearOneof(oneof);
            }

            @Override
            public DeviceInfo.DeviceInfoPush.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (DeviceInfo.DeviceInfoPush.Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public DeviceInfo.DeviceInfoPush.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (DeviceInfo.DeviceInfoPush.Builder) super.addRepeatedField(field, value);
            }

            @Override
            public DeviceInfo.DeviceInfoPush.Builder mergeFrom(Message other) {
                // Messages of other types are merged field by field by the superclass.
                if (other instanceof DeviceInfo.DeviceInfoPush) {
                    return mergeFrom((DeviceInfo.DeviceInfoPush) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Proto3 merge rules apply: only non-default values overwrite, so an empty PairCode or
             * a false flag in other never clears a value already set here. Merging IsFast=false
             * into a builder holding true leaves it true; clearIsFast is the way to reset it.
             */
            public DeviceInfo.DeviceInfoPush.Builder mergeFrom(DeviceInfo.DeviceInfoPush other) {
                // All fields of the default instance are defaults, so merging it changes nothing.
                if (other == DeviceInfo.DeviceInfoPush.getDefaultInstance()) {
                    return this;
                }
                if (!other.getPairCode().isEmpty()) {
                    pairCode_ = other.pairCode_;
                    onChanged();
                }
                if (other.getIsFast() != false) {
                    setIsFast(other.getIsFast());
                }
                if (other.getOnlyReturnType() != false) {
                    setOnlyReturnType(other.getOnlyReturnType());
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * On a parse error the partly read message is still merged in the finally block before
             * the exception propagates, so fields decoded before the bad bytes stay set on this
             * builder. unwrapIOException rethrows the underlying IOException when the error wraps
             * one.
             */
            @Override
            public DeviceInfo.DeviceInfoPush.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DeviceInfo.DeviceInfoPush parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (DeviceInfo.DeviceInfoPush) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private Object pairCode_ = "";

            /**
             * <code>string PairCode = 1;</code>
             */
            public String getPairCode() {
                Object ref = pairCode_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    pairCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string PairCode = 1;</code>
             */
            public ByteString
            getPairCodeBytes() {
                Object ref = pairCode_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    pairCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string PairCode = 1;</code>
             */
            public DeviceInfo.DeviceInfoPush.Builder setPairCode(
                    String value) {
                // Null is not accepted. clearPairCode resets the field to the empty string.
                if (value == null) {
                    throw new NullPointerException();
                }

                pairCode_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string PairCode = 1;</code>
             */
            public DeviceInfo.DeviceInfoPush.Builder clearPairCode() {

                // Resets to the default instance's value, the empty string.
                pairCode_ = getDefaultInstance().getPairCode();
                onChanged();
                return this;
            }

            /**
             * <code>string PairCode = 1;</code>
             */
            public DeviceInfo.DeviceInfoPush.Builder setPairCodeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // A ByteString that is not valid UTF-8 is rejected, because field 1 is a proto3
                // string.
                checkByteStringIsUtf8(value);

                pairCode_ = value;
                onChanged();
                return this;
            }

            private boolean isFast_;

            /**
             * <code>bool IsFast = 2;</code>
             */
            public boolean getIsFast() {
                return isFast_;
            }

            /**
             * <code>bool IsFast = 2;</code>
             */
            public DeviceInfo.DeviceInfoPush.Builder setIsFast(boolean value) {

                isFast_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>bool IsFast = 2;</code>
             */
            public DeviceInfo.DeviceInfoPush.Builder clearIsFast() {

                isFast_ = false;
                onChanged();
                return this;
            }

            private boolean onlyReturnType_;

            /**
             * <code>bool OnlyReturnType = 3;</code>
             */
            public boolean getOnlyReturnType() {
                return onlyReturnType_;
            }

            /**
             * <code>bool OnlyReturnType = 3;</code>
             */
            public DeviceInfo.DeviceInfoPush.Builder setOnlyReturnType(boolean value) {

                onlyReturnType_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>bool OnlyReturnType = 3;</code>
             */
            public DeviceInfo.DeviceInfoPush.Builder clearOnlyReturnType() {

                onlyReturnType_ = false;
                onChanged();
                return this;
            }

            /**
             * The builder ignores unknown fields. This matches the message, whose getUnknownFields
             * reports an empty set.
             */
            @Override
            public final DeviceInfo.DeviceInfoPush.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final DeviceInfo.DeviceInfoPush.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }

        /**
         * Built with every field at its default. Its identity is checked in toBuilder and
         * mergeFrom to skip needless work.
         */
        private static final DeviceInfo.DeviceInfoPush DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new DeviceInfo.DeviceInfoPush();
        }

        public static DeviceInfo.DeviceInfoPush getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each parse builds a new message through the parsing constructor. Partial results reach
         * callers only through the exception.
         */
        private static final Parser<DeviceInfo.DeviceInfoPush>
                PARSER = new AbstractParser<DeviceInfo.DeviceInfoPush>() {
            @Override
            public DeviceInfo.DeviceInfoPush parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DeviceInfo.DeviceInfoPush(input, extensionRegistry);
            }
        };

        public static Parser<DeviceInfo.DeviceInfoPush> parser() {
            return PARSER;
        }

        @Override
        public Parser<DeviceInfo.DeviceInfoPush> getParserForType() {
            return PARSER;
        }

        @Override
        public DeviceInfo.DeviceInfoPush getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }
}
