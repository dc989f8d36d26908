/*
 * Holds two protobuf message types, each with a builder, a parser and a read-only interface, plus
 * the file-level descriptor they share. When the outer class loads, the first static block builds
 * the file descriptor from embedded serialized data. The second block then looks up each message
 * descriptor by position and builds its reflection accessor table. Both message classes read these
 * statics, so the blocks must run in their written order. Bytes come in through each message's
 * static parser, which runs a private constructor that reads tags until the input ends. Bytes go
 * out through writeTo, which omits every field still holding its default value.
 */
package com.zalvelio.protocbuf.entity;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Cannot be instantiated. Its statics carry the descriptors and accessor tables that both nested
 * message classes and their builders read when they are used by reflection.
 */
public final class DeviceCommon {
    /**
     * Set once in the second static block from the file descriptor's first message type.
     * getDescriptor and getDescriptorForType of the pull message and its builder return it.
     */
    private static final Descriptors.Descriptor internal_static_EP_CommonBoolPull_descriptor;
    /**
     * Maps the descriptor's fields to getter and setter names. The reflective setField, clearField
     * and equals paths in the library resolve fields through it.
     */
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_EP_CommonBoolPull_fieldAccessorTable;
    /**
     * Taken from the second message type of the file descriptor. It is shared by the push message,
     * its builder and their getDescriptor methods.
     */
    private static final Descriptors.Descriptor internal_static_EP_CommonSettingsPush_descriptor;
    /**
     * Accessor table for the push message. Its name list must line up with the descriptor's fields
     * in count and order, or reflective access misroutes fields.
     */
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_EP_CommonSettingsPush_fieldAccessorTable;
    /**
     * Not final because the anonymous assigner below writes it from inside a callback. It stays
     * null until the first static block finishes, and getDescriptor returns it unchanged.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized descriptor data, split into concatenated literals only for length. The
        // library parses it, not this code, and the accessor name arrays below depend on the
        // fields it defines.
        String[] descriptorData = {
                "\n\023device_common.proto\022\002EP\" \n\016CommonBool" +
                        "Pull\022\016\n\006is_suc\030\001 \001(\b\"\370\001\n\022CommonSettingsP" +
                        "ush\022\014\n\004open\030\001 \001(\b\022\021\n\tfirstText\030\002 \001(\t\022\022\n\n" +
                        "secondText\030\003 \001(\t\022\022\n\nfirstValue\030\004 \001(\r\022\023\n\013" +
                        "secondValue\030\005 \001(\r\022\022\n\nthirdValue\030\006 \001(\005\022\021" +
                        "\n\tfourValue\030\007 \001(\005\022\021\n\tfiveValue\030\010 \001(\005\022\020\n" +
                        "\010sixValue\030\t \001(\r\022\022\n\nsevenValue\030\n \001(\r\022\022\n\n" +
                        "eightValue\030\013 \001(\r\022\020\n\010byteData\030\014 \001(\014B\033\n\031co" +
                        "m.ezon.protocbuf.entityb\006proto3"
        };
        // Callback the library invokes with the built root descriptor. Storing it here is the only
        // way descriptor gets a value.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        // Must happen before the second static block runs, since that block calls
                        // getDescriptor and indexes into its message types.
                        descriptor = root;
                        // Returning null tells the builder that no extension registry needs to be
                        // populated for this file.
                        return null;
                    }
                };
        // The empty array means the file is built with no dependency descriptors. The call hands
        // the result to the assigner above.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
    }

    static {
        // Position 0 of getMessageTypes is read here. Reordering messages in the serialized data
        // would silently swap which descriptor each class uses.
        internal_static_EP_CommonBoolPull_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // "IsSuc" is the camel-case stem the table combines with get, set, clear and has when it
        // resolves reflective methods on the message and builder classes.
        internal_static_EP_CommonBoolPull_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_EP_CommonBoolPull_descriptor,
                new String[]{"IsSuc",});
        internal_static_EP_CommonSettingsPush_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // The twelve stems follow field numbers 1 through 12. Renaming any getter, such as
        // getFourValue, would break reflective access to that field once
        // ensureFieldAccessorsInitialized resolves the table.
        internal_static_EP_CommonSettingsPush_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_EP_CommonSettingsPush_descriptor,
                new String[]{"Open", "FirstText", "SecondText", "FirstValue", "SecondValue", "ThirdValue", "FourValue", "FiveValue", "SixValue", "SevenValue", "EightValue", "ByteData",});
    }

    /**
     * Private so the holder class is only used through its statics and nested types.
     */
    private DeviceCommon() {
    }

    /**
     * Casts to the lite registry type to select the other overload. The cast keeps the call from
     * recursing into itself.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Returns the descriptor set by the assigner. It yields null only if called while the first
     * static block is still running.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Empty body, so registering this file adds nothing to the given registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Shared read-only view that both CommonSettingsPush and its Builder implement. Callers can
     * read fields without knowing whether they hold a built message or a builder in progress.
     */
    public interface CommonSettingsPushOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>bool open = 1;</code>
         */
        boolean getOpen();

        /**
         * <code>string firstText = 2;</code>
         */
        String getFirstText();

        /**
         * <code>string firstText = 2;</code>
         */
        ByteString
        getFirstTextBytes();

        /**
         * <code>string secondText = 3;</code>
         */
        String getSecondText();

        /**
         * <code>string secondText = 3;</code>
         */
        ByteString
        getSecondTextBytes();

        /**
         * <code>uint32 firstValue = 4;</code>
         */
        int getFirstValue();

        /**
         * <code>uint32 secondValue = 5;</code>
         */
        int getSecondValue();

        /**
         * <code>int32 thirdValue = 6;</code>
         */
        int getThirdValue();

        /**
         * <code>int32 fourValue = 7;</code>
         */
        int getFourValue();

        /**
         * <code>int32 fiveValue = 8;</code>
         */
        int getFiveValue();

        /**
         * <code>uint32 sixValue = 9;</code>
         */
        int getSixValue();

        /**
         * <code>uint32 sevenValue = 10;</code>
         */
        int getSevenValue();

        /**
         * <code>uint32 eightValue = 11;</code>
         */
        int getEightValue();

        /**
         * <code>bytes byteData = 12;</code>
         */
        ByteString getByteData();
    }

    /**
     * Protobuf type {@code EP.CommonSettingsPush}
     */
    public static final class CommonSettingsPush extends
            GeneratedMessageV3 implements
            CommonSettingsPushOrBuilder {
        /**
         * Field numbers double as the keys written into the wire tags and as mixing constants in
         * hashCode.
         */
        public static final int OPEN_FIELD_NUMBER = 1;
        /**
         * Fixed at zero for Java serialization of the message class.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Assigned in the static block near the end of this class. It holds every field at its
         * proto3 default and is the starting point of newBuilder.
         */
        private static final CommonSettingsPush DEFAULT_INSTANCE;
        /**
         * Stateless and shared by every parseFrom overload. The library's parseFrom wraps
         * parsePartialFrom and adds the initialization check.
         */
        private static final Parser<CommonSettingsPush>
                PARSER = new AbstractParser<CommonSettingsPush>() {
            @Override
            public CommonSettingsPush parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Delegates all decoding to the private stream constructor. A failure there
                // surfaces as InvalidProtocolBufferException carrying the partly filled message.
                return new CommonSettingsPush(input, extensionRegistry);
            }
        };
        /**
         * Message fields are only assigned in the constructors and in Builder.buildPartial, so a
         * built message does not change afterwards.
         */
        private boolean open_;
        public static final int FIRSTTEXT_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a ByteString. The getters swap the cached form on demand.
         * Volatile so a converted value written by one thread is fully visible to another.
         */
        private volatile Object firstText_;
        public static final int SECONDTEXT_FIELD_NUMBER = 3;
        private volatile Object secondText_;
        /**
         * Declared uint32, so values above 2147483647 are stored as negative Java ints with the
         * same bits.
         */
        public static final int FIRSTVALUE_FIELD_NUMBER = 4;
        /**
         * Protobuf field {@code EP.CommonSettingsPush.firstValue}
         */
        private int firstValue_;
        public static final int SECONDVALUE_FIELD_NUMBER = 5;
        /**
         * Same unsigned treatment as firstValue_, since it is read with readUInt32.
         */
        private int secondValue_;
        public static final int THIRDVALUE_FIELD_NUMBER = 6;
        /**
         * Declared int32 and read with readInt32, so negative values are ordinary negative ints.
         */
        private int thirdValue_;
        public static final int FOURVALUE_FIELD_NUMBER = 7;
        private int fourValue_;
        public static final int FIVEVALUE_FIELD_NUMBER = 8;
        private int fiveValue_;
        public static final int SIXVALUE_FIELD_NUMBER = 9;
        private int sixValue_;
        public static final int SEVENVALUE_FIELD_NUMBER = 10;
        private int sevenValue_;
        public static final int EIGHTVALUE_FIELD_NUMBER = 11;
        /**
         * Protobuf field {@code EP.CommonSettingsPush.eightValue}
         */
        private int eightValue_;
        public static final int BYTEDATA_FIELD_NUMBER = 12;
        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Protobuf field {@code EP.CommonSettingsPush.byteData}
         */
        private ByteString byteData_;

        // Use CommonSettingsPush.newBuilder() to construct.
        private CommonSettingsPush(GeneratedMessageV3.Builder<?> builder) {
            // Used only by Builder.buildPartial, which assigns every field right after this call
            // returns.
            super(builder);
        }

        /**
         * Sets the proto3 defaults. It serves both the default instance and the parsing
         * constructor, which starts from these values.
         */
        private CommonSettingsPush() {
            open_ = false;
            firstText_ = "";
            secondText_ = "";
            firstValue_ = 0;
            secondValue_ = 0;
            thirdValue_ = 0;
            fourValue_ = 0;
            fiveValue_ = 0;
            sixValue_ = 0;
            sevenValue_ = 0;
            eightValue_ = 0;
            byteData_ = ByteString.EMPTY;
        }

        /**
         * Reports an empty set. The parsing constructor skips tags it does not recognize instead
         * of storing them, so nothing unknown is carried forward.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tag and value pairs until end of input. A field absent from the bytes keeps the
         * default set by this(). A field seen twice keeps its last value, because each case simply
         * overwrites.
         */
        private CommonSettingsPush(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Must run first so every field has its default before any tag overwrites it.
            this();
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and wire type as number shifted left by three,
                    // ORed with the type. readTag returns 0 when the input is exhausted.
                    int tag = input.readTag();
                    switch (tag) {
                        // Zero marks end of input, which ends the loop normally.
                        case 0:
                            done = true;

                            break;
                        // 8 is field 1 with wire type 0 (varint): 1 shifted left 3 is 8.
                        case 8: {

                            open_ = input.readBool();
                            break;
                        }
                        // 18 is field 2 with wire type 2 (length-delimited): 16 plus 2.
                        // readStringRequireUtf8 throws when the bytes are not valid UTF-8, which
                        // aborts the parse.
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            // Stored as a String, so getFirstText needs no decoding until
                            // getFirstTextBytes swaps in a ByteString.
                            firstText_ = s;
                            break;
                        }
                        // 26 is field 3, length-delimited: 24 plus 2.
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            secondText_ = s;
                            break;
                        }
                        // 32 is field 4 as a varint. readUInt32 keeps the raw 32 bits, so an
                        // encoded 3000000000 is stored as -1294967296.
                        case 32: {

                            firstValue_ = input.readUInt32();
                            break;
                        }
                        // 40 is field 5, varint.
                        case 40: {

                            secondValue_ = input.readUInt32();
                            break;
                        }
                        // 48 is field 6. readInt32 reads a signed value, so -1 round-trips as -1.
                        case 48: {

                            thirdValue_ = input.readInt32();
                            break;
                        }
                        // 56 is field 7, signed varint.
                        case 56: {

                            fourValue_ = input.readInt32();
                            break;
                        }
                        // 64 is field 8, signed varint.
                        case 64: {

                            fiveValue_ = input.readInt32();
                            break;
                        }
                        // 72 is field 9, unsigned varint stored in an int.
                        case 72: {

                            sixValue_ = input.readUInt32();
                            break;
                        }
                        // 80 is field 10, unsigned varint.
                        case 80: {

                            sevenValue_ = input.readUInt32();
                            break;
                        }
                        // 88 is field 11: 11 shifted left 3 is 88, with wire type 0.
                        case 88: {

                            eightValue_ = input.readUInt32();
                            break;
                        }
                        // 98 is field 12, length-delimited: 96 plus 2. The bytes are kept as a
                        // ByteString without any UTF-8 check.
                        case 98: {

                            byteData_ = input.readBytes();
                            break;
                        }
                        // Any other tag, including a known field number sent with an unexpected
                        // wire type, is skipped. skipField returns false on an end-group tag,
                        // which stops the loop.
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the fields read so far, so Builder.mergeFrom can still merge them
                // before rethrowing.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps plain I/O failures in the protobuf exception type so callers see one
                // exception type, again carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike. It finishes construction even when the parse
                // stops partway.
                makeExtensionsImmutable();
            }
        }

        /**
         * Static accessor for the descriptor stored in the outer class; it is null if the outer
         * static blocks have not completed.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return DeviceCommon.internal_static_EP_CommonSettingsPush_descriptor;
        }

        public static CommonSettingsPush getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * ensureFieldAccessorsInitialized binds the name stems to methods of this class and its
         * Builder on first use. Later calls reuse the bound table.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return DeviceCommon.internal_static_EP_CommonSettingsPush_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DeviceCommon.CommonSettingsPush.class, DeviceCommon.CommonSettingsPush.Builder.class);
        }

        /**
         * <code>bool open = 1;</code>
         */
        public boolean getOpen() {
            return open_;
        }

        /**
         * <code>string firstText = 2;</code>
         */
        public String getFirstText() {
            // Returns the cached String directly. Otherwise it decodes the ByteString as UTF-8 and
            // caches the String, so repeated reads decode only once.
            Object ref = firstText_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                firstText_ = s;
                return s;
            }
        }

        /**
         * <code>string firstText = 2;</code>
         */
        public ByteString
        getFirstTextBytes() {
            // Encodes the String to UTF-8 and caches the ByteString in its place. Alternating
            // calls with getFirstText re-convert each time the form changes.
            Object ref = firstText_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                firstText_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string secondText = 3;</code>
         */
        public String getSecondText() {
            // Same String or ByteString caching as getFirstText, applied to secondText_.
            Object ref = secondText_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                secondText_ = s;
                return s;
            }
        }

        /**
         * <code>string secondText = 3;</code>
         */
        public ByteString
        getSecondTextBytes() {
            // Converts and caches as in getFirstTextBytes. writeTo and getSerializedSize call this
            // to test emptiness.
            Object ref = secondText_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                secondText_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Protobuf field {@code EP.CommonSettingsPush.firstValue}
         */
        public int getFirstValue() {
            // Returns the raw 32 bits of a uint32. Integer.toUnsignedLong recovers the unsigned
            // value, for example -1 becomes 4294967295.
            return firstValue_;
        }

        /**
         * <code>uint32 secondValue = 5;</code>
         */
        public int getSecondValue() {
            return secondValue_;
        }

        /**
         * <code>int32 thirdValue = 6;</code>
         */
        public int getThirdValue() {
            // Signed int32, returned as is.
            return thirdValue_;
        }

        /**
         * <code>int32 fourValue = 7;</code>
         */
        public int getFourValue() {
            return fourValue_;
        }

        /**
         * <code>int32 fiveValue = 8;</code>
         */
        public int getFiveValue() {
            return fiveValue_;
        }

        /**
         * <code>uint32 sixValue = 9;</code>
         */
        public int getSixValue() {
            return sixValue_;
        }

        /**
         * <code>uint32 sevenValue = 10;</code>
         */
        public int getSevenValue() {
            return sevenValue_;
        }

        /**
         * Protobuf field {@code EP.CommonSettingsPush.eightValue}
         */
        public int getEightValue() {
            return eightValue_;
        }

        /**
         * Protobuf field {@code EP.CommonSettingsPush.byteData}
         */
        public ByteString getByteData() {
            // Returns the stored ByteString, which is ByteString.EMPTY when the field was never
            // set or parsed.
            return byteData_;
        }

        /**
         * The message has no required fields, so the first call stores 1 and later calls return
         * through the cached value.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Proto3 omits fields equal to their default. A message with every field at its
            // default therefore writes zero bytes, and parsing those bytes yields an equal
            // message.
            if (open_ != false) {
                output.writeBool(1, open_);
            }
            // Tests emptiness through the byte form, which also caches the ByteString so
            // writeString can emit it without re-encoding.
            if (!getFirstTextBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, firstText_);
            }
            if (!getSecondTextBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, secondText_);
            }
            // Zero is skipped, but -1 in a uint32 field is written as 4294967295 and takes five
            // varint bytes after the tag.
            if (firstValue_ != 0) {
                output.writeUInt32(4, firstValue_);
            }
            if (secondValue_ != 0) {
                output.writeUInt32(5, secondValue_);
            }
            // A negative int32 is sign-extended on the wire, so -1 takes ten varint bytes plus the
            // one-byte tag.
            if (thirdValue_ != 0) {
                output.writeInt32(6, thirdValue_);
            }
            if (fourValue_ != 0) {
                output.writeInt32(7, fourValue_);
            }
            if (fiveValue_ != 0) {
                output.writeInt32(8, fiveValue_);
            }
            if (sixValue_ != 0) {
                output.writeUInt32(9, sixValue_);
            }
            if (sevenValue_ != 0) {
                output.writeUInt32(10, sevenValue_);
            }
            if (eightValue_ != 0) {
                output.writeUInt32(11, eightValue_);
            }
            // Skips empty payloads only. A one-byte ByteString is written as tag 98, length 1,
            // then the byte.
            if (!byteData_.isEmpty()) {
                output.writeBytes(12, byteData_);
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize comes from the library base class, with -1 meaning not yet computed.
            // Because the fields do not change after construction, the first result can be reused.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Every condition mirrors writeTo exactly, so the computed size matches the bytes
            // actually written. For example, open true plus firstValue 5 gives 2 plus 2, a size of
            // 4.
            if (open_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(1, open_);
            }
            // Same emptiness check as in writeTo, including the caching side effect on firstText_.
            if (!getFirstTextBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, firstText_);
            }
            if (!getSecondTextBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, secondText_);
            }
            if (firstValue_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(4, firstValue_);
            }
            if (secondValue_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(5, secondValue_);
            }
            // computeInt32Size counts ten bytes for a negative value because of sign extension.
            // thirdValue -1 therefore adds 11 with its tag.
            if (thirdValue_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(6, thirdValue_);
            }
            if (fourValue_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(7, fourValue_);
            }
            if (fiveValue_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(8, fiveValue_);
            }
            if (sixValue_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(9, sixValue_);
            }
            if (sevenValue_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(10, sevenValue_);
            }
            if (eightValue_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(11, eightValue_);
            }
            if (!byteData_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(12, byteData_);
            }
            // Cached on the message, so the size is computed once per instance.
            memoizedSize = size;
            return size;
        }

        /**
         * Field-by-field value equality over all twelve fields through the getters. Two messages
         * built separately with the same values are equal.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Other types go to the library's generic comparison rather than returning false here.
            if (!(obj instanceof DeviceCommon.CommonSettingsPush)) {
                return super.equals(obj);
            }
            DeviceCommon.CommonSettingsPush other = (DeviceCommon.CommonSettingsPush) obj;

            boolean result = true;
            result = result && (getOpen()
                    == other.getOpen());
            // Compares through getFirstText, so one side caching a String and the other a
            // ByteString still compares by text content.
            result = result && getFirstText()
                    .equals(other.getFirstText());
            result = result && getSecondText()
                    .equals(other.getSecondText());
            result = result && (getFirstValue()
                    == other.getFirstValue());
            result = result && (getSecondValue()
                    == other.getSecondValue());
            result = result && (getThirdValue()
                    == other.getThirdValue());
            result = result && (getFourValue()
                    == other.getFourValue());
            result = result && (getFiveValue()
                    == other.getFiveValue());
            result = result && (getSixValue()
                    == other.getSixValue());
            result = result && (getSevenValue()
                    == other.getSevenValue());
            result = result && (getEightValue()
                    == other.getEightValue());
            // ByteString equality compares contents, not identity.
            result = result && getByteData()
                    .equals(other.getByteData());
            return result;
        }

        /**
         * The result is cached in memoizedHashCode, where 0 means not yet computed. A hash that
         * happens to equal 0 is recomputed on every call.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Starting from the descriptor's hash keeps messages of different types with the same
            // field values apart.
            hash = (19 * hash) + getDescriptor().hashCode();
            // Each field adds its number with multiplier 37 and then its value with multiplier 53.
            // This matches equals, which compares the same twelve values.
            hash = (37 * hash) + OPEN_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getOpen());
            hash = (37 * hash) + FIRSTTEXT_FIELD_NUMBER;
            // Uses the decoded String so the hash agrees with equals whatever form firstText_ is
            // cached in.
            hash = (53 * hash) + getFirstText().hashCode();
            hash = (37 * hash) + SECONDTEXT_FIELD_NUMBER;
            hash = (53 * hash) + getSecondText().hashCode();
            hash = (37 * hash) + FIRSTVALUE_FIELD_NUMBER;
            hash = (53 * hash) + getFirstValue();
            hash = (37 * hash) + SECONDVALUE_FIELD_NUMBER;
            hash = (53 * hash) + getSecondValue();
            hash = (37 * hash) + THIRDVALUE_FIELD_NUMBER;
            hash = (53 * hash) + getThirdValue();
            hash = (37 * hash) + FOURVALUE_FIELD_NUMBER;
            hash = (53 * hash) + getFourValue();
            hash = (37 * hash) + FIVEVALUE_FIELD_NUMBER;
            hash = (53 * hash) + getFiveValue();
            hash = (37 * hash) + SIXVALUE_FIELD_NUMBER;
            hash = (53 * hash) + getSixValue();
            hash = (37 * hash) + SEVENVALUE_FIELD_NUMBER;
            hash = (53 * hash) + getSevenValue();
            hash = (37 * hash) + EIGHTVALUE_FIELD_NUMBER;
            hash = (53 * hash) + getEightValue();
            hash = (37 * hash) + BYTEDATA_FIELD_NUMBER;
            hash = (53 * hash) + getByteData().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * PARSER.parseFrom throws InvalidProtocolBufferException for malformed bytes and also runs
         * the initialization check, which passes for this type.
         */
        public static DeviceCommon.CommonSettingsPush parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeviceCommon.CommonSettingsPush parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeviceCommon.CommonSettingsPush parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeviceCommon.CommonSettingsPush parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * parseWithIOException unwraps stream failures into plain IOException for callers that
         * read from streams.
         */
        public static DeviceCommon.CommonSettingsPush parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static DeviceCommon.CommonSettingsPush parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes. Several messages can follow
         * each other in one stream this way.
         */
        public static DeviceCommon.CommonSettingsPush parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static DeviceCommon.CommonSettingsPush parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DeviceCommon.CommonSettingsPush parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static DeviceCommon.CommonSettingsPush parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Returns a fresh builder with default fields, independent of this message's values.
         */
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The default instance's toBuilder takes the shortcut branch, so this is a plain new
         * Builder.
         */
        public static DeviceCommon.CommonSettingsPush.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merges the prototype into a fresh builder. Since only non-default values are copied and
         * the rest are already defaults, the result holds the same values as the prototype.
         */
        public static Builder newBuilder(DeviceCommon.CommonSettingsPush prototype) {
            return DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        /**
         * The identity check on DEFAULT_INSTANCE skips a merge that would copy nothing.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        public static Parser<CommonSettingsPush> parser() {
            return PARSER;
        }

        /**
         * Links the new builder to a parent so that onChanged calls reach it when this message is
         * nested inside another builder.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Parser<CommonSettingsPush> getParserForType() {
            return PARSER;
        }

        @Override
        public DeviceCommon.CommonSettingsPush getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            // Runs when the class is initialized, after PARSER's initializer because static
            // initializers run in textual order.
            DEFAULT_INSTANCE = new DeviceCommon.CommonSettingsPush();
        }

        /**
         * Protobuf type {@code EP.CommonSettingsPush}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                DeviceCommon.CommonSettingsPushOrBuilder {
            private boolean open_;
            /**
             * Like the message field, it holds a String or a ByteString. It starts as an empty
             * String.
             */
            private Object firstText_ = "";
            private Object secondText_ = "";
            private int firstValue_;
            private int secondValue_;
            private int thirdValue_;
            private int fourValue_;
            private int fiveValue_;
            private int sixValue_;
            private int sevenValue_;
            private int eightValue_;
            /**
             * Starts as ByteString.EMPTY so getByteData never returns null.
             */
            private ByteString byteData_ = ByteString.EMPTY;

            // Construct using DeviceCommon.CommonSettingsPush.newBuilder()
            private Builder() {
                // The helper's body is empty because there are no message-typed fields needing
                // nested builders.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // Passing the parent lets onChanged propagate edits upward when this builder is
                // nested.
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return DeviceCommon.internal_static_EP_CommonSettingsPush_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return DeviceCommon.internal_static_EP_CommonSettingsPush_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                DeviceCommon.CommonSettingsPush.class, DeviceCommon.CommonSettingsPush.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets every field to the same defaults the message's no-arg constructor uses.
             * super.clear resets base-class state first.
             */
            @Override
            public Builder clear() {
                super.clear();
                open_ = false;

                firstText_ = "";

                secondText_ = "";

                firstValue_ = 0;

                secondValue_ = 0;

                thirdValue_ = 0;

                fourValue_ = 0;

                fiveValue_ = 0;

                sixValue_ = 0;

                sevenValue_ = 0;

                eightValue_ = 0;

                byteData_ = ByteString.EMPTY;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return DeviceCommon.internal_static_EP_CommonSettingsPush_descriptor;
            }

            @Override
            public DeviceCommon.CommonSettingsPush getDefaultInstanceForType() {
                return DeviceCommon.CommonSettingsPush.getDefaultInstance();
            }

            /**
             * isInitialized on a freshly built instance computes true, so this returns the same
             * result as buildPartial.
             */
            @Override
            public DeviceCommon.CommonSettingsPush build() {
                DeviceCommon.CommonSettingsPush result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public DeviceCommon.CommonSettingsPush buildPartial() {
                // Copies each field into a new message. String and ByteString are immutable, so
                // later builder edits do not reach the built message.
                DeviceCommon.CommonSettingsPush result = new DeviceCommon.CommonSettingsPush(this);
                result.open_ = open_;
                // The cached form, String or ByteString, is copied as is. The message's getters
                // convert on demand either way.
                result.firstText_ = firstText_;
                result.secondText_ = secondText_;
                result.firstValue_ = firstValue_;
                result.secondValue_ = secondValue_;
                result.thirdValue_ = thirdValue_;
                result.fourValue_ = fourValue_;
                result.fiveValue_ = fiveValue_;
                result.sixValue_ = sixValue_;
                result.sevenValue_ = sevenValue_;
                result.eightValue_ = eightValue_;
                result.byteData_ = byteData_;
                // Tells the library the builder has produced a message.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            /**
             * This and the following overrides only delegate to the base builder, narrowing the
             * return type for chaining.
             */
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Uses the typed merge when the source is this message type. Any other Message goes
             * through the library's reflective merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof DeviceCommon.CommonSettingsPush) {
                    return mergeFrom((DeviceCommon.CommonSettingsPush) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overwrites only fields where the source differs from the default. A zero or empty
             * value never clears what the builder already has, for example a builder firstValue of
             * 7 merged with a source holding 0 stays 7.
             */
            public Builder mergeFrom(DeviceCommon.CommonSettingsPush other) {
                // The default instance contributes nothing, so the merge returns early and skips
                // the onChanged notification.
                if (other == DeviceCommon.CommonSettingsPush.getDefaultInstance()) return this;
                if (other.getOpen() != false) {
                    setOpen(other.getOpen());
                }
                if (!other.getFirstText().isEmpty()) {
                    // Copies the raw cached object, so no UTF-8 conversion happens during the
                    // merge.
                    firstText_ = other.firstText_;
                    onChanged();
                }
                if (!other.getSecondText().isEmpty()) {
                    secondText_ = other.secondText_;
                    onChanged();
                }
                if (other.getFirstValue() != 0) {
                    setFirstValue(other.getFirstValue());
                }
                if (other.getSecondValue() != 0) {
                    setSecondValue(other.getSecondValue());
                }
                if (other.getThirdValue() != 0) {
                    setThirdValue(other.getThirdValue());
                }
                if (other.getFourValue() != 0) {
                    setFourValue(other.getFourValue());
                }
                if (other.getFiveValue() != 0) {
                    setFiveValue(other.getFiveValue());
                }
                if (other.getSixValue() != 0) {
                    setSixValue(other.getSixValue());
                }
                if (other.getSevenValue() != 0) {
                    setSevenValue(other.getSevenValue());
                }
                if (other.getEightValue() != 0) {
                    setEightValue(other.getEightValue());
                }
                if (other.getByteData() != ByteString.EMPTY) {
                    setByteData(other.getByteData());
                }
                // Notifies the parent once at the end, even if no field was copied.
                onChanged();
                return this;
            }

            /**
             * No required fields, so a builder is complete in any state.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message from the stream, then merges it in with the same
             * non-default-only rule as the typed mergeFrom.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DeviceCommon.CommonSettingsPush parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse failure the partial message recovered from the exception is
                    // merged in the finally block before the exception is rethrown. Fields read
                    // before the error therefore stay in the builder.
                    parsedMessage = (DeviceCommon.CommonSettingsPush) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the failure came
                    // from the stream rather than from bad data.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>bool open = 1;</code>
             */
            public boolean getOpen() {
                return open_;
            }

            /**
             * <code>bool open = 1;</code>
             */
            public Builder setOpen(boolean value) {

                // Stores the value and notifies the parent builder, if any, through onChanged.
                open_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>bool open = 1;</code>
             */
            public Builder clearOpen() {

                open_ = false;
                onChanged();
                return this;
            }

            /**
             * <code>string firstText = 2;</code>
             */
            public String getFirstText() {
                // Same decode-and-cache behavior as the message's getFirstText, on the builder's
                // own field.
                Object ref = firstText_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    firstText_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string firstText = 2;</code>
             */
            public ByteString
            getFirstTextBytes() {
                // Encodes and caches a ByteString in place of the String.
                Object ref = firstText_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    firstText_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string firstText = 2;</code>
             */
            public Builder setFirstText(
                    String value) {
                // An explicit null check, because proto3 strings cannot be absent. Use
                // clearFirstText to reset the field.
                if (value == null) {
                    throw new NullPointerException();
                }

                firstText_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string firstText = 2;</code>
             */
            public Builder clearFirstText() {

                // Resets to the default instance's value, the empty string.
                firstText_ = getDefaultInstance().getFirstText();
                onChanged();
                return this;
            }

            /**
             * <code>string firstText = 2;</code>
             */
            public Builder setFirstTextBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws when the bytes are not valid UTF-8, keeping the string field's encoding
                // valid.
                checkByteStringIsUtf8(value);

                // Stores the bytes without decoding. getFirstText decodes them later.
                firstText_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string secondText = 3;</code>
             */
            public String getSecondText() {
                Object ref = secondText_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    secondText_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string secondText = 3;</code>
             */
            public ByteString
            getSecondTextBytes() {
                Object ref = secondText_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    secondText_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string secondText = 3;</code>
             */
            public Builder setSecondText(
                    String value) {
                // Null is rejected, as in setFirstText.
                if (value == null) {
                    throw new NullPointerException();
                }

                secondText_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string secondText = 3;</code>
             */
            public Builder clearSecondText() {

                // Resets to the empty string taken from the default instance.
                secondText_ = getDefaultInstance().getSecondText();
                onChanged();
                return this;
            }

            /**
             * <code>string secondText = 3;</code>
             */
            public Builder setSecondTextBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects invalid UTF-8 before the bytes are stored.
                checkByteStringIsUtf8(value);

                secondText_ = value;
                onChanged();
                return this;
            }

            /**
             * Protobuf field {@code EP.CommonSettingsPush.firstValue}
             */
            public int getFirstValue() {
                return firstValue_;
            }

            /**
             * Protobuf field {@code EP.CommonSettingsPush.firstValue}
             */
            public Builder setFirstValue(int value) {

                // Any int is accepted. A negative value is treated as its unsigned bits on the
                // wire, for example -2 writes as 4294967294.
                firstValue_ = value;
                onChanged();
                return this;
            }

            /**
             * Protobuf field {@code EP.CommonSettingsPush.firstValue}
             */
            public Builder clearFirstValue() {

                firstValue_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 secondValue = 5;</code>
             */
            public int getSecondValue() {
                return secondValue_;
            }

            /**
             * <code>uint32 secondValue = 5;</code>
             */
            public Builder setSecondValue(int value) {

                secondValue_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 secondValue = 5;</code>
             */
            public Builder clearSecondValue() {

                secondValue_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>int32 thirdValue = 6;</code>
             */
            public int getThirdValue() {
                return thirdValue_;
            }

            /**
             * <code>int32 thirdValue = 6;</code>
             */
            public Builder setThirdValue(int value) {

                // Signed field, so negatives are stored as given and cost ten varint bytes when
                // written.
                thirdValue_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 thirdValue = 6;</code>
             */
            public Builder clearThirdValue() {

                thirdValue_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>int32 fourValue = 7;</code>
             */
            public int getFourValue() {
                return fourValue_;
            }

            /**
             * <code>int32 fourValue = 7;</code>
             */
            public Builder setFourValue(int value) {

                fourValue_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 fourValue = 7;</code>
             */
            public Builder clearFourValue() {

                fourValue_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>int32 fiveValue = 8;</code>
             */
            public int getFiveValue() {
                return fiveValue_;
            }

            /**
             * <code>int32 fiveValue = 8;</code>
             */
            public Builder setFiveValue(int value) {

                fiveValue_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 fiveValue = 8;</code>
             */
            public Builder clearFiveValue() {

                fiveValue_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 sixValue = 9;</code>
             */
            public int getSixValue() {
                return sixValue_;
            }

            /**
             * <code>uint32 sixValue = 9;</code>
             */
            public Builder setSixValue(int value) {

                // Unsigned field with the same raw-bits handling as setFirstValue.
                sixValue_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 sixValue = 9;</code>
             */
            public Builder clearSixValue() {

                sixValue_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 sevenValue = 10;</code>
             */
            public int getSevenValue() {
                return sevenValue_;
            }

            /**
             * <code>uint32 sevenValue = 10;</code>
             */
            public Builder setSevenValue(int value) {

                sevenValue_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 sevenValue = 10;</code>
             */
            public Builder clearSevenValue() {

                sevenValue_ = 0;
                onChanged();
                return this;
            }

            /**
             * Protobuf field {@code EP.CommonSettingsPush.eightValue}
             */
            public int getEightValue() {
                return eightValue_;
            }

            /**
             * Protobuf field {@code EP.CommonSettingsPush.eightValue}
             */
            public Builder setEightValue(int value) {

                // Stored as raw bits, and written with writeUInt32 when nonzero.
                eightValue_ = value;
                onChanged();
                return this;
            }

            /**
             * Protobuf field {@code EP.CommonSettingsPush.eightValue}
             */
            public Builder clearEightValue() {

                eightValue_ = 0;
                onChanged();
                return this;
            }

            /**
             * Protobuf field {@code EP.CommonSettingsPush.byteData}
             */
            public ByteString getByteData() {
                return byteData_;
            }

            /**
             * Protobuf field {@code EP.CommonSettingsPush.byteData}
             */
            public Builder setByteData(ByteString value) {
                // Null is rejected. Pass ByteString.EMPTY to store an empty payload, which writeTo
                // then omits.
                if (value == null) {
                    throw new NullPointerException();
                }

                byteData_ = value;
                onChanged();
                return this;
            }

            /**
             * Protobuf field {@code EP.CommonSettingsPush.byteData}
             */
            public Builder clearByteData() {

                // Resets to the default instance's value, ByteString.EMPTY.
                byteData_ = getDefaultInstance().getByteData();
                onChanged();
                return this;
            }

            /**
             * Ignores the given set and returns this builder unchanged, so unknown fields are not
             * stored.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            /**
             * Also ignores its argument, matching setUnknownFields above.
             */
            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }

    }

    /**
     * Read-only view shared by CommonBoolPull and its Builder, exposing the single boolean field.
     */
    public interface CommonBoolPullOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>bool is_suc = 1;</code>
         */
        boolean getIsSuc();
    }

    /**
     * Protobuf type {@code EP.CommonBoolPull}
     */
    public static final class CommonBoolPull extends
            GeneratedMessageV3 implements
            CommonBoolPullOrBuilder {
        /**
         * Field number 1 appears in the wire tag 8 and in hashCode.
         */
        public static final int IS_SUC_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        /**
         * Assigned in the static block near the end of the class, with isSuc false.
         */
        private static final CommonBoolPull DEFAULT_INSTANCE;
        /**
         * Shared stateless parser. Every parseFrom overload of this type decodes through its
         * parsePartialFrom.
         */
        private static final Parser<CommonBoolPull>
                PARSER = new AbstractParser<CommonBoolPull>() {
            @Override
            public CommonBoolPull parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new CommonBoolPull(input, extensionRegistry);
            }
        };
        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means true.
         */
        private byte memoizedIsInitialized = -1;
        private boolean isSuc_;

        // Use CommonBoolPull.newBuilder() to construct.
        private CommonBoolPull(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * The default constructor sets isSuc to false. Parsing starts from it, so empty input
         * yields false.
         */
        private CommonBoolPull() {
            isSuc_ = false;
        }

        /**
         * Reports an empty set, because unrecognized tags are skipped during parsing.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tags until end of input. An empty byte array leaves isSuc false, and a repeated
         * field 1 keeps its last value.
         */
        private CommonBoolPull(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input and the tag value otherwise.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;

                            break;
                        // Tag 8 is field 1 as a varint. The bytes 0x08 0x01 set isSuc to true.
                        case 8: {

                            isSuc_ = input.readBool();
                            break;
                        }
                        // Unknown tags are skipped. An end-group tag makes skipField return false,
                        // which ends the loop.
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Carries the partial message so Builder.mergeFrom can merge it before rethrowing.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Converts a plain I/O failure into the protobuf exception type, with the partial
                // message attached.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return DeviceCommon.internal_static_EP_CommonBoolPull_descriptor;
        }

        public static CommonBoolPull getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the "IsSuc" stem to this class's and the builder's methods on first use.
            return DeviceCommon.internal_static_EP_CommonBoolPull_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DeviceCommon.CommonBoolPull.class, DeviceCommon.CommonBoolPull.Builder.class);
        }

        /**
         * <code>bool is_suc = 1;</code>
         */
        public boolean getIsSuc() {
            return isSuc_;
        }

        /**
         * No required fields, so this caches 1 and returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // false is the proto3 default and is omitted, so a false message serializes to zero
            // bytes and true serializes to the two bytes 0x08 0x01.
            if (isSuc_ != false) {
                output.writeBool(1, isSuc_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached size. It is 0 for false and 2 for true, matching writeTo.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (isSuc_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(1, isSuc_);
            }
            memoizedSize = size;
            return size;
        }

        /**
         * Equal when both hold the same isSuc value. Other types go to the library's generic
         * comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DeviceCommon.CommonBoolPull)) {
                return super.equals(obj);
            }
            DeviceCommon.CommonBoolPull other = (DeviceCommon.CommonBoolPull) obj;

            boolean result = true;
            result = result && (getIsSuc()
                    == other.getIsSuc());
            return result;
        }

        @Override
        public int hashCode() {
            // Cached after the first call, with 0 meaning not yet computed.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Mixes the descriptor hash, the field number and the boolean's hash with the same
            // multipliers the push message uses.
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + IS_SUC_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getIsSuc());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Throws InvalidProtocolBufferException for malformed bytes. Empty input parses to the
         * default with isSuc false.
         */
        public static DeviceCommon.CommonBoolPull parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeviceCommon.CommonBoolPull parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeviceCommon.CommonBoolPull parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeviceCommon.CommonBoolPull parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream failures surface as plain IOException through parseWithIOException.
         */
        public static DeviceCommon.CommonBoolPull parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static DeviceCommon.CommonBoolPull parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Expects a varint length prefix before the message bytes, which lets several messages
         * share one stream.
         */
        public static DeviceCommon.CommonBoolPull parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static DeviceCommon.CommonBoolPull parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DeviceCommon.CommonBoolPull parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static DeviceCommon.CommonBoolPull parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the default instance, so the new builder holds false.
         */
        public static DeviceCommon.CommonBoolPull.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DeviceCommon.CommonBoolPull prototype) {
            return DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance skips the merge, since merging it would copy nothing.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        public static Parser<CommonBoolPull> parser() {
            return PARSER;
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // A parent-linked builder, used when this message is edited inside another builder.
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Parser<CommonBoolPull> getParserForType() {
            return PARSER;
        }

        @Override
        public DeviceCommon.CommonBoolPull getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            // Initialized after PARSER, following textual order of static initializers.
            DEFAULT_INSTANCE = new DeviceCommon.CommonBoolPull();
        }

        /**
         * Protobuf type {@code EP.CommonBoolPull}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                DeviceCommon.CommonBoolPullOrBuilder {
            /**
             * Builder copy of the field. It starts false, the same as the default instance.
             */
            private boolean isSuc_;

            // Construct using DeviceCommon.CommonBoolPull.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                // The helper called here has an empty body, since there are no nested message
                // fields.
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return DeviceCommon.internal_static_EP_CommonBoolPull_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return DeviceCommon.internal_static_EP_CommonBoolPull_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                DeviceCommon.CommonBoolPull.class, DeviceCommon.CommonBoolPull.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets isSuc to false after the base class clears its own state.
             */
            @Override
            public Builder clear() {
                super.clear();
                isSuc_ = false;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return DeviceCommon.internal_static_EP_CommonBoolPull_descriptor;
            }

            @Override
            public DeviceCommon.CommonBoolPull getDefaultInstanceForType() {
                return DeviceCommon.CommonBoolPull.getDefaultInstance();
            }

            /**
             * isInitialized on the fresh instance computes true, so this returns the buildPartial
             * result.
             */
            @Override
            public DeviceCommon.CommonBoolPull build() {
                DeviceCommon.CommonBoolPull result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public DeviceCommon.CommonBoolPull buildPartial() {
                // Copies the single field into a new message, so later builder edits do not change
                // it.
                DeviceCommon.CommonBoolPull result = new DeviceCommon.CommonBoolPull(this);
                result.isSuc_ = isSuc_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Same-type sources use the typed merge. Others go through the library's reflective
             * merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof DeviceCommon.CommonBoolPull) {
                    return mergeFrom((DeviceCommon.CommonBoolPull) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only a true source value is copied. Merging a false message leaves the builder's
             * current value, so true is never reset to false this way.
             */
            public Builder mergeFrom(DeviceCommon.CommonBoolPull other) {
                // Returns early for the default instance, skipping onChanged.
                if (other == DeviceCommon.CommonBoolPull.getDefaultInstance()) return this;
                if (other.getIsSuc() != false) {
                    setIsSuc(other.getIsSuc());
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses from the stream and merges the result, including a partial result when
             * parsing fails.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DeviceCommon.CommonBoolPull parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Recovers what was read before the failure. The finally block merges it
                    // before the exception propagates.
                    parsedMessage = (DeviceCommon.CommonBoolPull) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>bool is_suc = 1;</code>
             */
            public boolean getIsSuc() {
                return isSuc_;
            }

            /**
             * <code>bool is_suc = 1;</code>
             */
            public Builder setIsSuc(boolean value) {

                // Stores the value and notifies any parent builder.
                isSuc_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>bool is_suc = 1;</code>
             */
            public Builder clearIsSuc() {

                // Resets to false. This is the only builder call that turns a true value back to
                // false, since mergeFrom never copies false.
                isSuc_ = false;
                onChanged();
                return this;
            }

            /**
             * Ignores the supplied set and returns this builder, so unknown fields are not stored.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            /**
             * Ignores its argument as well and returns this builder.
             */
            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }

    }
}
