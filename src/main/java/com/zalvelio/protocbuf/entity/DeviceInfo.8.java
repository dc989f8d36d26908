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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder for the file-level descriptor and the DeviceInfoPull message type with its builder and
 * read interface.
 */
public final class DeviceInfo {

    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_EP_DeviceInfoPull_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_EP_DeviceInfoPull_fieldAccessorTable;
    /**
     * <pre>
     *设备查询
     * </pre>
     *
     * Protobuf type {@code EP.DeviceInfoPull}
     */
    public static final class DeviceInfoPull extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:EP.DeviceInfoPull)
            DeviceInfoPullOrBuilder {
        // @@protoc_insertion_point(class_scope:EP.DeviceInfoPull)
        private static final DeviceInfoPull DEFAULT_INSTANCE;
        private static final long serialVersionUID = 0L;

        static {
            // A single shared empty message. getDefaultInstance, newBuilder and the merge shortcut
            // all compare against this exact object.
            DEFAULT_INSTANCE = new DeviceInfoPull();
        }

        /**
         * -1 means not yet checked, 1 means initialized.
         */
        private byte memoizedIsInitialized = -1;

        private int type_;

        public static final int TYPE_FIELD_NUMBER = 1;

        /**
         * <pre>
         *备注类型
         * </pre>
         *
         * <code>.EP.DT type = 1;</code>
         */
        public int getTypeValue() {
            return type_;
        }

        /**
         * <pre>
         *备注类型
         * </pre>
         *
         * <code>.EP.DT type = 1;</code>
         */
        public DT getType() {
            // type_ keeps the raw number, so an unknown enum value survives a parse and
            // re-serialize round trip. Only this view maps it to UNRECOGNIZED.
            DT result = DT.valueOf(type_);
            return result == null ? DT.UNRECOGNIZED : result;
        }

        /**
         * Holds either a String or a ByteString. Each getter converts on demand and caches the
         * result here. Two threads may both convert at once, but they store equal values, and
         * volatile makes the stored reference visible.
         */
        private volatile Object uuid_;

        /**
         * <pre>
         *设备唯一标识
         * </pre>
         *
         * <code>string uuid = 2;</code>
         */
        public String getUuid() {
            Object ref = uuid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                uuid_ = s;
                return s;
            }
        }

        /**
         * <pre>
         *设备唯一标识
         * </pre>
         *
         * <code>string uuid = 2;</code>
         */
        public ByteString getUuidBytes() {
            Object ref = uuid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                uuid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         *设备唯一标识
         * </pre>
         *
         * <code>string uuid = 2;</code>
         */
        public static final int UUID_FIELD_NUMBER = 2;

        /**
         * <pre>
         * 是否支持AGPS
         * </pre>
         *
         * <code>bool is_support_agps = 3;</code>
         */
        public boolean getIsSupportAgps() {
            return isSupportAgps_;
        }

        public static final int IS_SUPPORT_AGPS_FIELD_NUMBER = 3;
        private boolean isSupportAgps_;
        /**
         * <pre>
         *手机 AGPS更新时间
         * </pre>
         *
         * <code>uint32 agps_update_time = 4;</code>
         */
        public int getAgpsUpdateTime() {
            // uint32 on the wire but returned as a signed int. Values above 2147483647 come back
            // negative, for example 4294967295 reads as -1, so use Integer.toUnsignedLong when
            // comparing or doing arithmetic.
            return agpsUpdateTime_;
        }

        public static final int AGPS_UPDATE_TIME_FIELD_NUMBER = 4;
        private int agpsUpdateTime_;
        /**
         * <pre>
         *手表 GPS校准更新时间
         * </pre>
         *
         * <code>uint32 gps_cal_update_time = 5;</code>
         */
        public int getGpsCalUpdateTime() {
            return gpsCalUpdateTime_;
        }

        public static final int GPS_CAL_UPDATE_TIME_FIELD_NUMBER = 5;
        private int gpsCalUpdateTime_;

        private DeviceInfoPull(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private DeviceInfoPull() {
            type_ = 0;
            uuid_ = "";
            isSupportAgps_ = false;
            agpsUpdateTime_ = 0;
            gpsCalUpdateTime_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            // Always empty, because the parser skips unknown fields rather than keeping them.
            return UnknownFieldSet.getDefaultInstance();
        }

        private DeviceInfoPull(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults are set first, so any field missing from the input reads as 0, "" or false.
            // A field that appears twice keeps its last value.
            this();
            boolean done = false;
            try {
                while (!done) {
                    // Each tag packs the field number and wire type as (field << 3) | type, so 8
                    // is field 1 varint, 18 is field 2 length-delimited, 24, 32 and 40 are fields
                    // 3 to 5 varint. A tag of 0 means the input is exhausted.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Fields with unknown numbers are skipped and not kept, so they are
                            // lost on re-serialization. skipField returns false only on an
                            // end-group tag, which also ends this message.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            int rawValue = input.readEnum();

                            type_ = rawValue;
                            break;
                        }
                        case 18: {
                            // Input that is not valid UTF-8 fails the parse here, so a parsed
                            // uuid_ always starts out as a String.
                            String s = input.readStringRequireUtf8();

                            uuid_ = s;
                            break;
                        }
                        case 24: {
                            isSupportAgps_ = input.readBool();
                            break;
                        }
                        case 32: {
                            agpsUpdateTime_ = input.readUInt32();
                            break;
                        }
                        case 40: {
                            gpsCalUpdateTime_ = input.readUInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message travels with the exception, so callers such as
                // Builder.mergeFrom can still use the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so even a partially parsed message is
                // immutable.
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return DeviceInfo.internal_static_EP_DeviceInfoPull_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return DeviceInfo.internal_static_EP_DeviceInfoPull_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DeviceInfoPull.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            // There are no required fields, so the memo is only ever set to 1 and the result is
            // always true.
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
            // Proto3 style, fields equal to their default are left out of the output, so an
            // all-default message serializes to zero bytes. A negative type_ is written as a
            // 10-byte varint.
            if (type_ != DT.UnDT.getNumber()) {
                output.writeEnum(1, type_);
            }
            // Calling getUuidBytes first caches the UTF-8 bytes in uuid_, so writeString below
            // receives a ByteString and does not encode again. An empty uuid is not written at
            // all.
            if (!getUuidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, uuid_);
            }
            if (isSupportAgps_ != false) {
                output.writeBool(3, isSupportAgps_);
            }
            if (agpsUpdateTime_ != 0) {
                output.writeUInt32(4, agpsUpdateTime_);
            }
            if (gpsCalUpdateTime_ != 0) {
                output.writeUInt32(5, gpsCalUpdateTime_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks "not computed yet". The cached size is valid only because the message is
            // immutable once built.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (type_ != DT.UnDT.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, type_);
            }
            if (!getUuidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, uuid_);
            }
            if (isSupportAgps_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(3, isSupportAgps_);
            }
            // uint32 values are held in a Java int, and the varint length follows the unsigned
            // value. For example, 300 takes 1 tag byte plus 2 value bytes, 3 in total.
            if (agpsUpdateTime_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(4, agpsUpdateTime_);
            }
            if (gpsCalUpdateTime_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(5, gpsCalUpdateTime_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DeviceInfoPull)) {
                // Messages of another class fall back to the base comparison, not a plain false.
                return super.equals(obj);
            }
            DeviceInfoPull other = (DeviceInfoPull) obj;

            boolean result = true;
            result = result && type_ == other.type_;
            // uuid is compared as decoded text, so a String and a ByteString holding the same
            // UTF-8 are equal.
            result = result && getUuid()
                    .equals(other.getUuid());
            result = result && (getIsSupportAgps()
                    == other.getIsSupportAgps());
            result = result && (getAgpsUpdateTime()
                    == other.getAgpsUpdateTime());
            result = result && (getGpsCalUpdateTime()
                    == other.getGpsCalUpdateTime());
            return result;
        }

        @Override
        public int hashCode() {
            // 0 doubles as "not computed", so a message whose hash is really 0 is rehashed on
            // every call. The result mixes in the descriptor, so the descriptor must be
            // initialized before this runs.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + TYPE_FIELD_NUMBER;
            hash = (53 * hash) + type_;
            hash = (37 * hash) + UUID_FIELD_NUMBER;
            hash = (53 * hash) + getUuid().hashCode();
            hash = (37 * hash) + IS_SUPPORT_AGPS_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getIsSupportAgps());
            hash = (37 * hash) + AGPS_UPDATE_TIME_FIELD_NUMBER;
            hash = (53 * hash) + getAgpsUpdateTime();
            hash = (37 * hash) + GPS_CAL_UPDATE_TIME_FIELD_NUMBER;
            hash = (53 * hash) + getGpsCalUpdateTime();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static DeviceInfoPull parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeviceInfoPull parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeviceInfoPull parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeviceInfoPull parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeviceInfoPull parseFrom(InputStream input)
                throws IOException {
            // Unwraps parse failures so that stream I/O errors surface as IOException and not as
            // the protobuf exception type.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static DeviceInfoPull parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can share one stream.
         */
        public static DeviceInfoPull parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static DeviceInfoPull parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DeviceInfoPull parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static DeviceInfoPull parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:EP.DeviceInfoPull)
                DeviceInfoPullOrBuilder {
            /**
             * Builder fields start at the same defaults as DEFAULT_INSTANCE.
             */
            private int type_ = 0;

            public static final Descriptors.Descriptor getDescriptor() {
                return DeviceInfo.internal_static_EP_DeviceInfoPull_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return DeviceInfo.internal_static_EP_DeviceInfoPull_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                DeviceInfoPull.class, Builder.class);
            }

            // Construct using DeviceInfo.DeviceInfoPull.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (DeviceInfoPull.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // Resets every field to its default. This must stay in step with the private
                // no-argument constructor of the message.
                super.clear();
                type_ = 0;

                uuid_ = "";

                isSupportAgps_ = false;

                agpsUpdateTime_ = 0;

                gpsCalUpdateTime_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return DeviceInfo.internal_static_EP_DeviceInfoPull_descriptor;
            }

            @Override
            public DeviceInfoPull getDefaultInstanceForType() {
                return DeviceInfoPull.getDefaultInstance();
            }

            @Override
            public DeviceInfoPull build() {
                // Can never throw here because isInitialized always returns true. It is kept to
                // satisfy the builder contract.
                DeviceInfoPull result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public DeviceInfoPull buildPartial() {
                // Copies the current values, which are primitives or an immutable
                // String/ByteString. Later changes to the builder therefore do not affect the
                // returned message.
                DeviceInfoPull result = new DeviceInfoPull(this);
                result.type_ = type_;
                result.uuid_ = uuid_;
                result.isSupportAgps_ = isSupportAgps_;
                result.agpsUpdateTime_ = agpsUpdateTime_;
                result.gpsCalUpdateTime_ = gpsCalUpdateTime_;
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

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof DeviceInfoPull) {
                    return mergeFrom((DeviceInfoPull) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(DeviceInfoPull other) {
                // This is an identity check against the shared default instance. An equal but
                // separate empty message still goes through the field checks, which then copy
                // nothing.
                if (other == DeviceInfoPull.getDefaultInstance()) {
                    return this;
                }
                // Only non-default values are copied, so merging can never reset a field to zero
                // or empty. If this builder holds agpsUpdateTime 120 and other holds 0, the 120
                // stays.
                if (other.type_ != 0) {
                    setTypeValue(other.getTypeValue());
                }
                if (!other.getUuid().isEmpty()) {
                    // The raw object is shared as it is, with no String/ByteString conversion,
                    // since both forms are immutable.
                    uuid_ = other.uuid_;
                    onChanged();
                }
                if (other.getIsSupportAgps() != false) {
                    setIsSupportAgps(other.getIsSupportAgps());
                }
                if (other.getAgpsUpdateTime() != 0) {
                    setAgpsUpdateTime(other.getAgpsUpdateTime());
                }
                if (other.getGpsCalUpdateTime() != 0) {
                    setGpsCalUpdateTime(other.getGpsCalUpdateTime());
                }
                // Called even if nothing was copied, so parent builders are notified on every
                // merge.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DeviceInfoPull parsedMessage = null;
                try {
                    // On a parse error the fields read so far are still merged in the finally
                    // block before the exception is rethrown, so the builder may end up partly
                    // updated.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (DeviceInfoPull) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public int getTypeValue() {
                return type_;
            }

            /**
             * <pre>
             *备注类型
             * </pre>
             *
             * <code>.EP.DT type = 1;</code>
             */
            public Builder setTypeValue(int value) {
                // Any int is accepted, including numbers with no DT constant. getType then reports
                // UNRECOGNIZED while the raw value is still serialized.
                type_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *备注类型
             * </pre>
             *
             * <code>.EP.DT type = 1;</code>
             */
            public DT getType() {
                DT result = DT.valueOf(type_);
                return result == null ? DT.UNRECOGNIZED : result;
            }

            /**
             * <pre>
             *备注类型
             * </pre>
             *
             * <code>.EP.DT type = 1;</code>
             */
            public Builder setType(DT value) {
                // A null enum is rejected. Use clearType to go back to the default.
                if (value == null) {
                    throw new NullPointerException();
                }

                type_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <pre>
             *备注类型
             * </pre>
             *
             * <code>.EP.DT type = 1;</code>
             */
            public Builder clearType() {

                type_ = 0;
                onChanged();
                return this;
            }

            private Object uuid_ = "";

            /**
             * <pre>
             *设备唯一标识
             * </pre>
             *
             * <code>string uuid = 2;</code>
             */
            public String getUuid() {
                Object ref = uuid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    uuid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             *设备唯一标识
             * </pre>
             *
             * <code>string uuid = 2;</code>
             */
            public ByteString getUuidBytes() {
                Object ref = uuid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    uuid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             *设备唯一标识
             * </pre>
             *
             * <code>string uuid = 2;</code>
             */
            public Builder setUuid(
                    String value) {
                // Null is rejected. Use clearUuid for the empty value.
                if (value == null) {
                    throw new NullPointerException();
                }

                uuid_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *设备唯一标识
             * </pre>
             *
             * <code>string uuid = 2;</code>
             */
            public Builder clearUuid() {

                // Resets to the default instance's uuid, which is the empty string set in the
                // private constructor.
                uuid_ = DeviceInfoPull.getDefaultInstance().getUuid();
                onChanged();
                return this;
            }

            /**
             * <pre>
             *设备唯一标识
             * </pre>
             *
             * <code>string uuid = 2;</code>
             */
            public Builder setUuidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8. This keeps the later toStringUtf8
                // conversions lossless.
                DeviceInfoPull.checkByteStringIsUtf8(value);

                uuid_ = value;
                onChanged();
                return this;
            }

            private boolean isSupportAgps_;

            /**
             * <pre>
             * 是否支持AGPS
             * </pre>
             *
             * <code>bool is_support_agps = 3;</code>
             */
            public boolean getIsSupportAgps() {
                return isSupportAgps_;
            }

            /**
             * <pre>
             * 是否支持AGPS
             * </pre>
             *
             * <code>bool is_support_agps = 3;</code>
             */
            public Builder setIsSupportAgps(boolean value) {

                isSupportAgps_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 是否支持AGPS
             * </pre>
             *
             * <code>bool is_support_agps = 3;</code>
             */
            public Builder clearIsSupportAgps() {

                isSupportAgps_ = false;
                onChanged();
                return this;
            }

            private int agpsUpdateTime_;

            /**
             * <pre>
             *手机 AGPS更新时间
             * </pre>
             *
             * <code>uint32 agps_update_time = 4;</code>
             */
            public int getAgpsUpdateTime() {
                return agpsUpdateTime_;
            }

            /**
             * <pre>
             *手机 AGPS更新时间
             * </pre>
             *
             * <code>uint32 agps_update_time = 4;</code>
             */
            public Builder setAgpsUpdateTime(int value) {

                agpsUpdateTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *手机 AGPS更新时间
             * </pre>
             *
             * <code>uint32 agps_update_time = 4;</code>
             */
            public Builder clearAgpsUpdateTime() {

                agpsUpdateTime_ = 0;
                onChanged();
                return this;
            }

            private int gpsCalUpdateTime_;

            /**
             * <pre>
             *手表 GPS校准更新时间
             * </pre>
             *
             * <code>uint32 gps_cal_update_time = 5;</code>
             */
            public int getGpsCalUpdateTime() {
                return gpsCalUpdateTime_;
            }

            /**
             * <pre>
             *手表 GPS校准更新时间
             * </pre>
             *
             * <code>uint32 gps_cal_update_time = 5;</code>
             */
            public Builder setGpsCalUpdateTime(int value) {

                gpsCalUpdateTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *手表 GPS校准更新时间
             * </pre>
             *
             * <code>uint32 gps_cal_update_time = 5;</code>
             */
            public Builder clearGpsCalUpdateTime() {

                gpsCalUpdateTime_ = 0;
                onChanged();
                return this;
            }

            /**
             * Unknown fields are dropped instead of stored. This matches getUnknownFields on the
             * message, which always returns an empty set.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

        private static final Parser<DeviceInfoPull>
                PARSER = new AbstractParser<DeviceInfoPull>() {
            @Override
            public DeviceInfoPull parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Every parse entry point ends here, building a new immutable message straight
                // from the stream.
                return new DeviceInfoPull(input, extensionRegistry);
            }
        };

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DeviceInfoPull prototype) {
            // Equivalent to prototype.toBuilder(): a new builder holding the prototype's
            // non-default fields.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance starts from a fresh builder. Any other message is copied in
            // through mergeFrom, and fields it skips because they are default already match a new
            // builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static DeviceInfoPull getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DeviceInfoPull> parser() {
            return PARSER;
        }

        @Override
        public Parser<DeviceInfoPull> getParserForType() {
            return PARSER;
        }

        @Override
        public DeviceInfoPull getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Read-only view shared by the message and its Builder, so code can read fields from either
     * without building.
     */
    public interface DeviceInfoPullOrBuilder extends
            // @@protoc_insertion_point(interface_extends:EP.DeviceInfoPull)
            MessageOrBuilder {

        /**
         * <pre>
         *备注类型
         * </pre>
         *
         * <code>.EP.DT type = 1;</code>
         */
        int getTypeValue();

        /**
         * <pre>
         *备注类型
         * </pre>
         *
         * <code>.EP.DT type = 1;</code>
         */
        DT getType();

        /**
         * <pre>
         *设备唯一标识
         * </pre>
         *
         * <code>string uuid = 2;</code>
         */
        String getUuid();

        /**
         * <pre>
         *设备唯一标识
         * </pre>
         *
         * <code>string uuid = 2;</code>
         */
        ByteString getUuidBytes();

        /**
         * <pre>
         * 是否支持AGPS
         * </pre>
         *
         * <code>bool is_support_agps = 3;</code>
         */
        boolean getIsSupportAgps();

        /**
         * <pre>
         *手机 AGPS更新时间
         * </pre>
         *
         * <code>uint32 agps_update_time = 4;</code>
         */
        int getAgpsUpdateTime();

        /**
         * <pre>
         *手表 GPS校准更新时间
         * </pre>
         *
         * <code>uint32 gps_cal_update_time = 5;</code>
         */
        int getGpsCalUpdateTime();

    }

}
