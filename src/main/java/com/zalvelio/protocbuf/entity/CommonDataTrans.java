package com.zalvelio.protocbuf.entity;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CommonDataTrans {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_EP_CommonDataFileCountPush_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_EP_CommonDataFileCountPush_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_EP_CommonDataFileCountPull_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_EP_CommonDataFileCountPull_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_EP_CommonDataFileSummary_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_EP_CommonDataFileSummary_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_EP_CommonDataFileSummaryPush_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_EP_CommonDataFileSummaryPush_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_EP_CommonDataFileSummaryPull_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_EP_CommonDataFileSummaryPull_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_EP_CommonDataFileDataPush_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_EP_CommonDataFileDataPush_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_EP_CommonDataFileDataPull_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_EP_CommonDataFileDataPull_fieldAccessorTable;

    public interface CommonDataFileCountPullOrBuilder extends MessageOrBuilder {
        int getFileCount();
    }

    public interface CommonDataFileCountPushOrBuilder extends MessageOrBuilder {
        DataType getBuffer(int i);

        int getBufferCount();

        List<DataType> getBufferList();

        int getBufferValue(int i);

        List<Integer> getBufferValueList();
    }

    public interface CommonDataFileDataPullOrBuilder extends MessageOrBuilder {
        ByteString getData();

        int getPackageIndex();
    }

    public interface CommonDataFileDataPushOrBuilder extends MessageOrBuilder {
        DataPart getDataPart();

        int getDataPartValue();

        String getFileName();

        ByteString getFileNameBytes();

        int getPackageIndex();

        int getPackageSize();
    }

    public interface CommonDataFileSummaryOrBuilder extends MessageOrBuilder {
        DataType getDataType();

        int getDataTypeValue();

        String getFileName();

        ByteString getFileNameBytes();

        int getFileSize();

        int getFullFileCrc();

        int getUpdateTime();
    }

    public interface CommonDataFileSummaryPullOrBuilder extends MessageOrBuilder {
        CommonDataFileSummary getList(int i);

        int getListCount();

        List<CommonDataFileSummary> getListList();

        CommonDataFileSummaryOrBuilder getListOrBuilder(int i);

        List<? extends CommonDataFileSummaryOrBuilder> getListOrBuilderList();
    }

    public interface CommonDataFileSummaryPushOrBuilder extends MessageOrBuilder {
        int getIndex();

        int getLength();
    }

    public enum DataPart implements ProtocolMessageEnum {
        DP_Full(0),
        DP_Increment(1),
        UNRECOGNIZED(-1);

        public static final int DP_Full_VALUE = 0;
        public static final int DP_Increment_VALUE = 1;
        private static final Internal.EnumLiteMap<DataPart> internalValueMap = new Internal.EnumLiteMap<DataPart>() {
            @Override
            public DataPart findValueByNumber(int number) {
                return DataPart.forNumber(number);
            }
        };
        private static final DataPart[] VALUES = values();
        private final int value;

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static DataPart valueOf(int value2) {
            return forNumber(value2);
        }

        public static DataPart forNumber(int value2) {
            switch (value2) {
                case 0:
                    return DP_Full;
                case 1:
                    return DP_Increment;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<DataPart> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return CommonDataTrans.getDescriptor().getEnumTypes().get(1);
        }

        public static DataPart valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        private DataPart(int value2) {
            this.value = value2;
        }
    }

    public enum DataType implements ProtocolMessageEnum {
        Exception(0),
        UNRECOGNIZED(-1);

        public static final int Exception_VALUE = 0;
        private static final Internal.EnumLiteMap<DataType> internalValueMap = new Internal.EnumLiteMap<DataType>() {
            @Override
            public DataType findValueByNumber(int number) {
                return DataType.forNumber(number);
            }
        };
        private static final DataType[] VALUES = values();
        private final int value;

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static DataType valueOf(int value2) {
            return forNumber(value2);
        }

        public static DataType forNumber(int value2) {
            if (value2 != 0) {
                return null;
            }
            return Exception;
        }

        public static Internal.EnumLiteMap<DataType> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return CommonDataTrans.getDescriptor().getEnumTypes().get(0);
        }

        public static DataType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        private DataType(int value2) {
            this.value = value2;
        }
    }

    private CommonDataTrans() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static final class CommonDataFileCountPush extends GeneratedMessageV3 implements CommonDataFileCountPushOrBuilder {
        public static final int BUFFER_FIELD_NUMBER = 1;
        private static final CommonDataFileCountPush DEFAULT_INSTANCE = new CommonDataFileCountPush();
        private static final Internal.ListAdapter.Converter<Integer, DataType> buffer_converter_ = new Internal.ListAdapter.Converter<Integer, DataType>() {
            @Override
            public DataType convert(Integer from) {
                DataType result = DataType.valueOf(from.intValue());
                return result == null ? DataType.UNRECOGNIZED : result;
            }
        };
        private static final Parser<CommonDataFileCountPush> PARSER = new AbstractParser<CommonDataFileCountPush>() {
            @Override
            public CommonDataFileCountPush parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CommonDataFileCountPush(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private List<Integer> buffer_;
        private int bufferMemoizedSerializedSize;
        private byte memoizedIsInitialized;

        private CommonDataFileCountPush(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private CommonDataFileCountPush() {
            this.memoizedIsInitialized = -1;
            this.buffer_ = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private CommonDataFileCountPush(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            int mutable_bitField0_ = 0;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            int rawValue = input.readEnum();
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.buffer_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            this.buffer_.add(Integer.valueOf(rawValue));
                        } else if (tag == 10) {
                            // packed encoding: length-delimited run of enum values
                            int length = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                int rawValue2 = input.readEnum();
                                if ((mutable_bitField0_ & 1) != 1) {
                                    this.buffer_ = new ArrayList<>();
                                    mutable_bitField0_ |= 1;
                                }
                                this.buffer_.add(Integer.valueOf(rawValue2));
                            }
                            input.popLimit(length);
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutable_bitField0_ & 1) == 1) {
                        this.buffer_ = Collections.unmodifiableList(this.buffer_);
                    }
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutable_bitField0_ & 1) == 1) {
                this.buffer_ = Collections.unmodifiableList(this.buffer_);
            }
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CommonDataTrans.internal_static_EP_CommonDataFileCountPush_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CommonDataTrans.internal_static_EP_CommonDataFileCountPush_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonDataFileCountPush.class, Builder.class);
        }

        @Override
        public List<DataType> getBufferList() {
            return new Internal.ListAdapter<>(this.buffer_, buffer_converter_);
        }

        @Override
        public int getBufferCount() {
            return this.buffer_.size();
        }

        @Override
        public DataType getBuffer(int index) {
            return buffer_converter_.convert(this.buffer_.get(index));
        }

        @Override
        public List<Integer> getBufferValueList() {
            return this.buffer_;
        }

        @Override
        public int getBufferValue(int index) {
            return this.buffer_.get(index).intValue();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (getBufferList().size() > 0) {
                output.writeUInt32NoTag(10);
                output.writeUInt32NoTag(this.bufferMemoizedSerializedSize);
            }
            for (int i = 0; i < this.buffer_.size(); i++) {
                output.writeEnumNoTag(this.buffer_.get(i).intValue());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int dataSize2 = 0;
            for (int i = 0; i < this.buffer_.size(); i++) {
                dataSize2 += CodedOutputStream.computeEnumSizeNoTag(this.buffer_.get(i).intValue());
            }
            int size2 = 0 + dataSize2;
            if (!getBufferList().isEmpty()) {
                size2 += 1;
                size2 += CodedOutputStream.computeUInt32SizeNoTag(dataSize2);
            }
            this.bufferMemoizedSerializedSize = dataSize2;
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CommonDataFileCountPush)) {
                return super.equals(obj);
            }
            CommonDataFileCountPush other = (CommonDataFileCountPush) obj;
            return this.buffer_.equals(other.buffer_);
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = 779 + getDescriptor().hashCode();
            if (getBufferCount() > 0) {
                hash2 = (53 * ((37 * hash2) + 1)) + this.buffer_.hashCode();
            }
            int hash3 = (29 * hash2) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static CommonDataFileCountPush parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommonDataFileCountPush parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommonDataFileCountPush parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommonDataFileCountPush parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommonDataFileCountPush parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonDataFileCountPush parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CommonDataFileCountPush parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CommonDataFileCountPush parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CommonDataFileCountPush parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonDataFileCountPush parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CommonDataFileCountPush prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static CommonDataFileCountPush getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CommonDataFileCountPush> parser() {
            return PARSER;
        }

        @Override
        public Parser<CommonDataFileCountPush> getParserForType() {
            return PARSER;
        }

        @Override
        public CommonDataFileCountPush getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CommonDataFileCountPushOrBuilder {
            private int bitField0_;
            private List<Integer> buffer_ = Collections.emptyList();

            public static final Descriptors.Descriptor getDescriptor() {
                return CommonDataTrans.internal_static_EP_CommonDataFileCountPush_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return CommonDataTrans.internal_static_EP_CommonDataFileCountPush_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonDataFileCountPush.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean z = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.buffer_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return CommonDataTrans.internal_static_EP_CommonDataFileCountPush_descriptor;
            }

            @Override
            public CommonDataFileCountPush getDefaultInstanceForType() {
                return CommonDataFileCountPush.getDefaultInstance();
            }

            @Override
            public CommonDataFileCountPush build() {
                CommonDataFileCountPush result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public CommonDataFileCountPush buildPartial() {
                CommonDataFileCountPush result = new CommonDataFileCountPush(this);
                int i = this.bitField0_;
                if ((this.bitField0_ & 1) == 1) {
                    this.buffer_ = Collections.unmodifiableList(this.buffer_);
                    this.bitField0_ &= -2;
                }
                result.buffer_ = this.buffer_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof CommonDataFileCountPush) {
                    return mergeFrom((CommonDataFileCountPush) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CommonDataFileCountPush other) {
                if (other == CommonDataFileCountPush.getDefaultInstance()) {
                    return this;
                }
                if (!other.buffer_.isEmpty()) {
                    if (this.buffer_.isEmpty()) {
                        this.buffer_ = other.buffer_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureBufferIsMutable();
                        this.buffer_.addAll(other.buffer_);
                    }
                    onChanged();
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CommonDataFileCountPush parsedMessage = null;
                CommonDataFileCountPush parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (CommonDataFileCountPush) CommonDataFileCountPush.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (CommonDataFileCountPush) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            private void ensureBufferIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.buffer_ = new ArrayList<>(this.buffer_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<DataType> getBufferList() {
                return new Internal.ListAdapter<>(this.buffer_, CommonDataFileCountPush.buffer_converter_);
            }

            @Override
            public int getBufferCount() {
                return this.buffer_.size();
            }

            @Override
            public DataType getBuffer(int index) {
                return (DataType) CommonDataFileCountPush.buffer_converter_.convert(this.buffer_.get(index));
            }

            public Builder setBuffer(int index, DataType value) {
                if (value != null) {
                    ensureBufferIsMutable();
                    this.buffer_.set(index, Integer.valueOf(value.getNumber()));
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addBuffer(DataType value) {
                if (value != null) {
                    ensureBufferIsMutable();
                    this.buffer_.add(Integer.valueOf(value.getNumber()));
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addAllBuffer(Iterable<? extends DataType> values) {
                ensureBufferIsMutable();
                for (DataType value : values) {
                    this.buffer_.add(Integer.valueOf(value.getNumber()));
                }
                onChanged();
                return this;
            }

            public Builder clearBuffer() {
                this.buffer_ = Collections.emptyList();
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            @Override
            public List<Integer> getBufferValueList() {
                return Collections.unmodifiableList(this.buffer_);
            }

            @Override
            public int getBufferValue(int index) {
                return this.buffer_.get(index).intValue();
            }

            public Builder setBufferValue(int index, int value) {
                ensureBufferIsMutable();
                this.buffer_.set(index, Integer.valueOf(value));
                onChanged();
                return this;
            }

            public Builder addBufferValue(int value) {
                ensureBufferIsMutable();
                this.buffer_.add(Integer.valueOf(value));
                onChanged();
                return this;
            }

            public Builder addAllBufferValue(Iterable<Integer> values) {
                ensureBufferIsMutable();
                for (int i : values) {
                    this.buffer_.add(Integer.valueOf(i));
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public static final class CommonDataFileCountPull extends GeneratedMessageV3 implements CommonDataFileCountPullOrBuilder {
        public static final int FILE_COUNT_FIELD_NUMBER = 1;
        private static final CommonDataFileCountPull DEFAULT_INSTANCE = new CommonDataFileCountPull();
        private static final Parser<CommonDataFileCountPull> PARSER = new AbstractParser<CommonDataFileCountPull>() {
            @Override
            public CommonDataFileCountPull parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CommonDataFileCountPull(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private int fileCount_;
        private byte memoizedIsInitialized;

        private CommonDataFileCountPull(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private CommonDataFileCountPull() {
            this.memoizedIsInitialized = -1;
            this.fileCount_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private CommonDataFileCountPull(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag != 8) {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            this.fileCount_ = input.readUInt32();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CommonDataTrans.internal_static_EP_CommonDataFileCountPull_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CommonDataTrans.internal_static_EP_CommonDataFileCountPull_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonDataFileCountPull.class, Builder.class);
        }

        @Override
        public int getFileCount() {
            return this.fileCount_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            int i = this.fileCount_;
            if (i != 0) {
                output.writeUInt32(1, i);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            int i = this.fileCount_;
            if (i != 0) {
                size2 = 0 + CodedOutputStream.computeUInt32Size(1, i);
            }
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CommonDataFileCountPull)) {
                return super.equals(obj);
            }
            CommonDataFileCountPull other = (CommonDataFileCountPull) obj;
            if (getFileCount() != other.getFileCount()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = ((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getFileCount();
            int hash3 = (29 * hash2) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static CommonDataFileCountPull parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommonDataFileCountPull parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommonDataFileCountPull parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommonDataFileCountPull parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommonDataFileCountPull parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonDataFileCountPull parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CommonDataFileCountPull parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CommonDataFileCountPull parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CommonDataFileCountPull parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonDataFileCountPull parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CommonDataFileCountPull prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static CommonDataFileCountPull getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CommonDataFileCountPull> parser() {
            return PARSER;
        }

        @Override
        public Parser<CommonDataFileCountPull> getParserForType() {
            return PARSER;
        }

        @Override
        public CommonDataFileCountPull getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CommonDataFileCountPullOrBuilder {
            private int fileCount_;

            public static final Descriptors.Descriptor getDescriptor() {
                return CommonDataTrans.internal_static_EP_CommonDataFileCountPull_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return CommonDataTrans.internal_static_EP_CommonDataFileCountPull_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonDataFileCountPull.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean z = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.fileCount_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return CommonDataTrans.internal_static_EP_CommonDataFileCountPull_descriptor;
            }

            @Override
            public CommonDataFileCountPull getDefaultInstanceForType() {
                return CommonDataFileCountPull.getDefaultInstance();
            }

            @Override
            public CommonDataFileCountPull build() {
                CommonDataFileCountPull result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public CommonDataFileCountPull buildPartial() {
                CommonDataFileCountPull result = new CommonDataFileCountPull(this);
                result.fileCount_ = this.fileCount_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof CommonDataFileCountPull) {
                    return mergeFrom((CommonDataFileCountPull) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CommonDataFileCountPull other) {
                if (other == CommonDataFileCountPull.getDefaultInstance()) {
                    return this;
                }
                if (other.getFileCount() != 0) {
                    setFileCount(other.getFileCount());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CommonDataFileCountPull parsedMessage = null;
                CommonDataFileCountPull parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (CommonDataFileCountPull) CommonDataFileCountPull.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (CommonDataFileCountPull) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public int getFileCount() {
                return this.fileCount_;
            }

            public Builder setFileCount(int value) {
                this.fileCount_ = value;
                onChanged();
                return this;
            }

            public Builder clearFileCount() {
                this.fileCount_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public static final class CommonDataFileSummary extends GeneratedMessageV3 implements CommonDataFileSummaryOrBuilder {
        public static final int DATA_TYPE_FIELD_NUMBER = 7;
        public static final int FILE_NAME_FIELD_NUMBER = 1;
        public static final int FILE_SIZE_FIELD_NUMBER = 2;
        public static final int FULL_FILE_CRC_FIELD_NUMBER = 6;
        public static final int UPDATE_TIME_FIELD_NUMBER = 3;
        private static final CommonDataFileSummary DEFAULT_INSTANCE = new CommonDataFileSummary();
        private static final Parser<CommonDataFileSummary> PARSER = new AbstractParser<CommonDataFileSummary>() {
            @Override
            public CommonDataFileSummary parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CommonDataFileSummary(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private int dataType_;
        private volatile Object fileName_;
        private int fileSize_;
        private int fullFileCrc_;
        private byte memoizedIsInitialized;
        private int updateTime_;

        private CommonDataFileSummary(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private CommonDataFileSummary() {
            this.memoizedIsInitialized = -1;
            this.fileName_ = "";
            this.fileSize_ = 0;
            this.updateTime_ = 0;
            this.fullFileCrc_ = 0;
            this.dataType_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private CommonDataFileSummary(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.fileName_ = input.readStringRequireUtf8();
                        } else if (tag == 16) {
                            this.fileSize_ = input.readUInt32();
                        } else if (tag == 24) {
                            this.updateTime_ = input.readUInt32();
                        } else if (tag == 48) {
                            this.fullFileCrc_ = input.readInt32();
                        } else if (tag == 56) {
                            this.dataType_ = input.readEnum();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CommonDataTrans.internal_static_EP_CommonDataFileSummary_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CommonDataTrans.internal_static_EP_CommonDataFileSummary_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonDataFileSummary.class, Builder.class);
        }

        @Override
        public String getFileName() {
            Object ref = this.fileName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.fileName_ = s;
            return s;
        }

        @Override
        public ByteString getFileNameBytes() {
            Object ref = this.fileName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.fileName_ = b;
            return b;
        }

        @Override
        public int getFileSize() {
            return this.fileSize_;
        }

        @Override
        public int getUpdateTime() {
            return this.updateTime_;
        }

        @Override
        public int getFullFileCrc() {
            return this.fullFileCrc_;
        }

        @Override
        public int getDataTypeValue() {
            return this.dataType_;
        }

        @Override
        public DataType getDataType() {
            DataType result = DataType.valueOf(this.dataType_);
            return result == null ? DataType.UNRECOGNIZED : result;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getFileNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.fileName_);
            }
            int i = this.fileSize_;
            if (i != 0) {
                output.writeUInt32(2, i);
            }
            int i2 = this.updateTime_;
            if (i2 != 0) {
                output.writeUInt32(3, i2);
            }
            int i3 = this.fullFileCrc_;
            if (i3 != 0) {
                output.writeInt32(6, i3);
            }
            if (this.dataType_ != DataType.Exception.getNumber()) {
                output.writeEnum(7, this.dataType_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!getFileNameBytes().isEmpty()) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.fileName_);
            }
            int i = this.fileSize_;
            if (i != 0) {
                size2 += CodedOutputStream.computeUInt32Size(2, i);
            }
            int i2 = this.updateTime_;
            if (i2 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(3, i2);
            }
            int i3 = this.fullFileCrc_;
            if (i3 != 0) {
                size2 += CodedOutputStream.computeInt32Size(6, i3);
            }
            if (this.dataType_ != DataType.Exception.getNumber()) {
                size2 += CodedOutputStream.computeEnumSize(7, this.dataType_);
            }
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CommonDataFileSummary)) {
                return super.equals(obj);
            }
            CommonDataFileSummary other = (CommonDataFileSummary) obj;
            if (getFileName().equals(other.getFileName()) && getFileSize() == other.getFileSize() && getUpdateTime() == other.getUpdateTime() && getFullFileCrc() == other.getFullFileCrc() && this.dataType_ == other.dataType_) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = ((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getFileName().hashCode()) * 37) + 2) * 53) + getFileSize()) * 37) + 3) * 53) + getUpdateTime()) * 37) + 6) * 53) + getFullFileCrc();
            int hash3 = (29 * ((53 * ((37 * hash2) + 7)) + this.dataType_)) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static CommonDataFileSummary parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommonDataFileSummary parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommonDataFileSummary parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommonDataFileSummary parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommonDataFileSummary parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonDataFileSummary parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CommonDataFileSummary parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CommonDataFileSummary parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CommonDataFileSummary parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonDataFileSummary parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CommonDataFileSummary prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static CommonDataFileSummary getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CommonDataFileSummary> parser() {
            return PARSER;
        }

        @Override
        public Parser<CommonDataFileSummary> getParserForType() {
            return PARSER;
        }

        @Override
        public CommonDataFileSummary getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CommonDataFileSummaryOrBuilder {
            private int dataType_;
            private Object fileName_;
            private int fileSize_;
            private int fullFileCrc_;
            private int updateTime_;

            public static final Descriptors.Descriptor getDescriptor() {
                return CommonDataTrans.internal_static_EP_CommonDataFileSummary_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return CommonDataTrans.internal_static_EP_CommonDataFileSummary_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonDataFileSummary.class, Builder.class);
            }

            private Builder() {
                this.fileName_ = "";
                this.dataType_ = 0;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.fileName_ = "";
                this.dataType_ = 0;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean z = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.fileName_ = "";
                this.fileSize_ = 0;
                this.updateTime_ = 0;
                this.fullFileCrc_ = 0;
                this.dataType_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return CommonDataTrans.internal_static_EP_CommonDataFileSummary_descriptor;
            }

            @Override
            public CommonDataFileSummary getDefaultInstanceForType() {
                return CommonDataFileSummary.getDefaultInstance();
            }

            @Override
            public CommonDataFileSummary build() {
                CommonDataFileSummary result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public CommonDataFileSummary buildPartial() {
                CommonDataFileSummary result = new CommonDataFileSummary(this);
                result.fileName_ = this.fileName_;
                result.fileSize_ = this.fileSize_;
                result.updateTime_ = this.updateTime_;
                result.fullFileCrc_ = this.fullFileCrc_;
                result.dataType_ = this.dataType_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof CommonDataFileSummary) {
                    return mergeFrom((CommonDataFileSummary) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CommonDataFileSummary other) {
                if (other == CommonDataFileSummary.getDefaultInstance()) {
                    return this;
                }
                if (!other.getFileName().isEmpty()) {
                    this.fileName_ = other.fileName_;
                    onChanged();
                }
                if (other.getFileSize() != 0) {
                    setFileSize(other.getFileSize());
                }
                if (other.getUpdateTime() != 0) {
                    setUpdateTime(other.getUpdateTime());
                }
                if (other.getFullFileCrc() != 0) {
                    setFullFileCrc(other.getFullFileCrc());
                }
                if (other.dataType_ != 0) {
                    setDataTypeValue(other.getDataTypeValue());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CommonDataFileSummary parsedMessage = null;
                CommonDataFileSummary parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (CommonDataFileSummary) CommonDataFileSummary.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (CommonDataFileSummary) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public String getFileName() {
                Object ref = this.fileName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.fileName_ = s;
                return s;
            }

            @Override
            public ByteString getFileNameBytes() {
                Object ref = this.fileName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.fileName_ = b;
                return b;
            }

            public Builder setFileName(String value) {
                if (value != null) {
                    this.fileName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearFileName() {
                this.fileName_ = CommonDataFileSummary.getDefaultInstance().getFileName();
                onChanged();
                return this;
            }

            public Builder setFileNameBytes(ByteString value) {
                if (value != null) {
                    CommonDataFileSummary.checkByteStringIsUtf8(value);
                    this.fileName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public int getFileSize() {
                return this.fileSize_;
            }

            public Builder setFileSize(int value) {
                this.fileSize_ = value;
                onChanged();
                return this;
            }

            public Builder clearFileSize() {
                this.fileSize_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getUpdateTime() {
                return this.updateTime_;
            }

            public Builder setUpdateTime(int value) {
                this.updateTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearUpdateTime() {
                this.updateTime_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getFullFileCrc() {
                return this.fullFileCrc_;
            }

            public Builder setFullFileCrc(int value) {
                this.fullFileCrc_ = value;
                onChanged();
                return this;
            }

            public Builder clearFullFileCrc() {
                this.fullFileCrc_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getDataTypeValue() {
                return this.dataType_;
            }

            public Builder setDataTypeValue(int value) {
                this.dataType_ = value;
                onChanged();
                return this;
            }

            @Override
            public DataType getDataType() {
                DataType result = DataType.valueOf(this.dataType_);
                return result == null ? DataType.UNRECOGNIZED : result;
            }

            public Builder setDataType(DataType value) {
                if (value != null) {
                    this.dataType_ = value.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearDataType() {
                this.dataType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public static final class CommonDataFileSummaryPush extends GeneratedMessageV3 implements CommonDataFileSummaryPushOrBuilder {
        public static final int INDEX_FIELD_NUMBER = 1;
        public static final int LENGTH_FIELD_NUMBER = 2;
        private static final CommonDataFileSummaryPush DEFAULT_INSTANCE = new CommonDataFileSummaryPush();
        private static final Parser<CommonDataFileSummaryPush> PARSER = new AbstractParser<CommonDataFileSummaryPush>() {
            @Override
            public CommonDataFileSummaryPush parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CommonDataFileSummaryPush(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private int index_;
        private int length_;
        private byte memoizedIsInitialized;

        private CommonDataFileSummaryPush(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private CommonDataFileSummaryPush() {
            this.memoizedIsInitialized = -1;
            this.index_ = 0;
            this.length_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private CommonDataFileSummaryPush(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.index_ = input.readUInt32();
                        } else if (tag != 16) {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            this.length_ = input.readUInt32();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CommonDataTrans.internal_static_EP_CommonDataFileSummaryPush_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CommonDataTrans.internal_static_EP_CommonDataFileSummaryPush_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonDataFileSummaryPush.class, Builder.class);
        }

        @Override
        public int getIndex() {
            return this.index_;
        }

        @Override
        public int getLength() {
            return this.length_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            int i = this.index_;
            if (i != 0) {
                output.writeUInt32(1, i);
            }
            int i2 = this.length_;
            if (i2 != 0) {
                output.writeUInt32(2, i2);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            int i = this.index_;
            if (i != 0) {
                size2 = 0 + CodedOutputStream.computeUInt32Size(1, i);
            }
            int i2 = this.length_;
            if (i2 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(2, i2);
            }
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CommonDataFileSummaryPush)) {
                return super.equals(obj);
            }
            CommonDataFileSummaryPush other = (CommonDataFileSummaryPush) obj;
            if (getIndex() != other.getIndex() || getLength() != other.getLength()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = ((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getIndex()) * 37) + 2) * 53) + getLength();
            int hash3 = (29 * hash2) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static CommonDataFileSummaryPush parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommonDataFileSummaryPush parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommonDataFileSummaryPush parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommonDataFileSummaryPush parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommonDataFileSummaryPush parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonDataFileSummaryPush parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CommonDataFileSummaryPush parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CommonDataFileSummaryPush parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CommonDataFileSummaryPush parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonDataFileSummaryPush parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CommonDataFileSummaryPush prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static CommonDataFileSummaryPush getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CommonDataFileSummaryPush> parser() {
            return PARSER;
        }

        @Override
        public Parser<CommonDataFileSummaryPush> getParserForType() {
            return PARSER;
        }

        @Override
        public CommonDataFileSummaryPush getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CommonDataFileSummaryPushOrBuilder {
            private int index_;
            private int length_;

            public static final Descriptors.Descriptor getDescriptor() {
                return CommonDataTrans.internal_static_EP_CommonDataFileSummaryPush_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return CommonDataTrans.internal_static_EP_CommonDataFileSummaryPush_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonDataFileSummaryPush.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean z = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.index_ = 0;
                this.length_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return CommonDataTrans.internal_static_EP_CommonDataFileSummaryPush_descriptor;
            }

            @Override
            public CommonDataFileSummaryPush getDefaultInstanceForType() {
                return CommonDataFileSummaryPush.getDefaultInstance();
            }

            @Override
            public CommonDataFileSummaryPush build() {
                CommonDataFileSummaryPush result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public CommonDataFileSummaryPush buildPartial() {
                CommonDataFileSummaryPush result = new CommonDataFileSummaryPush(this);
                result.index_ = this.index_;
                result.length_ = this.length_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof CommonDataFileSummaryPush) {
                    return mergeFrom((CommonDataFileSummaryPush) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CommonDataFileSummaryPush other) {
                if (other == CommonDataFileSummaryPush.getDefaultInstance()) {
                    return this;
                }
                if (other.getIndex() != 0) {
                    setIndex(other.getIndex());
                }
                if (other.getLength() != 0) {
                    setLength(other.getLength());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CommonDataFileSummaryPush parsedMessage = null;
                CommonDataFileSummaryPush parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (CommonDataFileSummaryPush) CommonDataFileSummaryPush.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (CommonDataFileSummaryPush) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public int getIndex() {
                return this.index_;
            }

            public Builder setIndex(int value) {
                this.index_ = value;
                onChanged();
                return this;
            }

            public Builder clearIndex() {
                this.index_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getLength() {
                return this.length_;
            }

            public Builder setLength(int value) {
                this.length_ = value;
                onChanged();
                return this;
            }

            public Builder clearLength() {
                this.length_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public static final class CommonDataFileSummaryPull extends GeneratedMessageV3 implements CommonDataFileSummaryPullOrBuilder {
        public static final int LIST_FIELD_NUMBER = 1;
        private static final CommonDataFileSummaryPull DEFAULT_INSTANCE = new CommonDataFileSummaryPull();
        private static final Parser<CommonDataFileSummaryPull> PARSER = new AbstractParser<CommonDataFileSummaryPull>() {
            @Override
            public CommonDataFileSummaryPull parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CommonDataFileSummaryPull(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private List<CommonDataFileSummary> list_;
        private byte memoizedIsInitialized;

        private CommonDataFileSummaryPull(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private CommonDataFileSummaryPull() {
            this.memoizedIsInitialized = -1;
            this.list_ = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private CommonDataFileSummaryPull(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            boolean mutable_bitField0_ = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            if (!mutable_bitField0_) {
                                this.list_ = new ArrayList<>();
                                mutable_bitField0_ = true;
                            }
                            this.list_.add(input.readMessage(CommonDataFileSummary.parser(), extensionRegistry));
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if (mutable_bitField0_) {
                        this.list_ = Collections.unmodifiableList(this.list_);
                    }
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if (mutable_bitField0_) {
                this.list_ = Collections.unmodifiableList(this.list_);
            }
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CommonDataTrans.internal_static_EP_CommonDataFileSummaryPull_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CommonDataTrans.internal_static_EP_CommonDataFileSummaryPull_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonDataFileSummaryPull.class, Builder.class);
        }

        @Override
        public List<CommonDataFileSummary> getListList() {
            return this.list_;
        }

        @Override
        public List<? extends CommonDataFileSummaryOrBuilder> getListOrBuilderList() {
            return this.list_;
        }

        @Override
        public int getListCount() {
            return this.list_.size();
        }

        @Override
        public CommonDataFileSummary getList(int index) {
            return this.list_.get(index);
        }

        @Override
        public CommonDataFileSummaryOrBuilder getListOrBuilder(int index) {
            return this.list_.get(index);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.list_.size(); i++) {
                output.writeMessage(1, this.list_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            for (int i = 0; i < this.list_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(1, this.list_.get(i));
            }
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CommonDataFileSummaryPull)) {
                return super.equals(obj);
            }
            CommonDataFileSummaryPull other = (CommonDataFileSummaryPull) obj;
            if (!getListList().equals(other.getListList())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = 779 + getDescriptor().hashCode();
            if (getListCount() > 0) {
                hash2 = (53 * ((37 * hash2) + 1)) + getListList().hashCode();
            }
            int hash3 = (29 * hash2) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static CommonDataFileSummaryPull parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommonDataFileSummaryPull parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommonDataFileSummaryPull parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommonDataFileSummaryPull parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommonDataFileSummaryPull parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonDataFileSummaryPull parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CommonDataFileSummaryPull parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CommonDataFileSummaryPull parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CommonDataFileSummaryPull parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonDataFileSummaryPull parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CommonDataFileSummaryPull prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static CommonDataFileSummaryPull getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CommonDataFileSummaryPull> parser() {
            return PARSER;
        }

        @Override
        public Parser<CommonDataFileSummaryPull> getParserForType() {
            return PARSER;
        }

        @Override
        public CommonDataFileSummaryPull getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CommonDataFileSummaryPullOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilderV3<CommonDataFileSummary, CommonDataFileSummary.Builder, CommonDataFileSummaryOrBuilder> listBuilder_;
            private List<CommonDataFileSummary> list_ = Collections.emptyList();

            public static final Descriptors.Descriptor getDescriptor() {
                return CommonDataTrans.internal_static_EP_CommonDataFileSummaryPull_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return CommonDataTrans.internal_static_EP_CommonDataFileSummaryPull_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonDataFileSummaryPull.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getListFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                RepeatedFieldBuilderV3<CommonDataFileSummary, CommonDataFileSummary.Builder, CommonDataFileSummaryOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.list_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return CommonDataTrans.internal_static_EP_CommonDataFileSummaryPull_descriptor;
            }

            @Override
            public CommonDataFileSummaryPull getDefaultInstanceForType() {
                return CommonDataFileSummaryPull.getDefaultInstance();
            }

            @Override
            public CommonDataFileSummaryPull build() {
                CommonDataFileSummaryPull result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public CommonDataFileSummaryPull buildPartial() {
                CommonDataFileSummaryPull result = new CommonDataFileSummaryPull(this);
                int i = this.bitField0_;
                RepeatedFieldBuilderV3<CommonDataFileSummary, CommonDataFileSummary.Builder, CommonDataFileSummaryOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        this.list_ = Collections.unmodifiableList(this.list_);
                        this.bitField0_ &= -2;
                    }
                    result.list_ = this.list_;
                } else {
                    result.list_ = repeatedFieldBuilderV3.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof CommonDataFileSummaryPull) {
                    return mergeFrom((CommonDataFileSummaryPull) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CommonDataFileSummaryPull other) {
                if (other == CommonDataFileSummaryPull.getDefaultInstance()) {
                    return this;
                }
                if (this.listBuilder_ == null) {
                    if (!other.list_.isEmpty()) {
                        if (this.list_.isEmpty()) {
                            this.list_ = other.list_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureListIsMutable();
                            this.list_.addAll(other.list_);
                        }
                        onChanged();
                    }
                } else if (!other.list_.isEmpty()) {
                    if (this.listBuilder_.isEmpty()) {
                        this.listBuilder_.dispose();
                        this.listBuilder_ = null;
                        this.list_ = other.list_;
                        this.bitField0_ &= -2;
                        this.listBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getListFieldBuilder() : null;
                    } else {
                        this.listBuilder_.addAllMessages(other.list_);
                    }
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CommonDataFileSummaryPull parsedMessage = null;
                CommonDataFileSummaryPull parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (CommonDataFileSummaryPull) CommonDataFileSummaryPull.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (CommonDataFileSummaryPull) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            private void ensureListIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.list_ = new ArrayList<>(this.list_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<CommonDataFileSummary> getListList() {
                RepeatedFieldBuilderV3<CommonDataFileSummary, CommonDataFileSummary.Builder, CommonDataFileSummaryOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.list_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getListCount() {
                RepeatedFieldBuilderV3<CommonDataFileSummary, CommonDataFileSummary.Builder, CommonDataFileSummaryOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.list_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public CommonDataFileSummary getList(int index) {
                RepeatedFieldBuilderV3<CommonDataFileSummary, CommonDataFileSummary.Builder, CommonDataFileSummaryOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.list_.get(index);
                }
                return repeatedFieldBuilderV3.getMessage(index);
            }

            public Builder setList(int index, CommonDataFileSummary value) {
                RepeatedFieldBuilderV3<CommonDataFileSummary, CommonDataFileSummary.Builder, CommonDataFileSummaryOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureListIsMutable();
                        this.list_.set(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.setMessage(index, value);
                }
                return this;
            }

            public Builder setList(int index, CommonDataFileSummary.Builder builderForValue) {
                RepeatedFieldBuilderV3<CommonDataFileSummary, CommonDataFileSummary.Builder, CommonDataFileSummaryOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureListIsMutable();
                    this.list_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addList(CommonDataFileSummary value) {
                RepeatedFieldBuilderV3<CommonDataFileSummary, CommonDataFileSummary.Builder, CommonDataFileSummaryOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureListIsMutable();
                        this.list_.add(value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(value);
                }
                return this;
            }

            public Builder addList(int index, CommonDataFileSummary value) {
                RepeatedFieldBuilderV3<CommonDataFileSummary, CommonDataFileSummary.Builder, CommonDataFileSummaryOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureListIsMutable();
                        this.list_.add(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(index, value);
                }
                return this;
            }

            public Builder addList(CommonDataFileSummary.Builder builderForValue) {
                RepeatedFieldBuilderV3<CommonDataFileSummary, CommonDataFileSummary.Builder, CommonDataFileSummaryOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureListIsMutable();
                    this.list_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addList(int index, CommonDataFileSummary.Builder builderForValue) {
                RepeatedFieldBuilderV3<CommonDataFileSummary, CommonDataFileSummary.Builder, CommonDataFileSummaryOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureListIsMutable();
                    this.list_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllList(Iterable<? extends CommonDataFileSummary> values) {
                RepeatedFieldBuilderV3<CommonDataFileSummary, CommonDataFileSummary.Builder, CommonDataFileSummaryOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureListIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.list_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(values);
                }
                return this;
            }

            public Builder clearList() {
                RepeatedFieldBuilderV3<CommonDataFileSummary, CommonDataFileSummary.Builder, CommonDataFileSummaryOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.list_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeList(int index) {
                RepeatedFieldBuilderV3<CommonDataFileSummary, CommonDataFileSummary.Builder, CommonDataFileSummaryOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureListIsMutable();
                    this.list_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(index);
                }
                return this;
            }

            public CommonDataFileSummary.Builder getListBuilder(int index) {
                return (CommonDataFileSummary.Builder) getListFieldBuilder().getBuilder(index);
            }

            @Override
            public CommonDataFileSummaryOrBuilder getListOrBuilder(int index) {
                RepeatedFieldBuilderV3<CommonDataFileSummary, CommonDataFileSummary.Builder, CommonDataFileSummaryOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.list_.get(index);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends CommonDataFileSummaryOrBuilder> getListOrBuilderList() {
                RepeatedFieldBuilderV3<CommonDataFileSummary, CommonDataFileSummary.Builder, CommonDataFileSummaryOrBuilder> repeatedFieldBuilderV3 = this.listBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.list_);
            }

            public CommonDataFileSummary.Builder addListBuilder() {
                return (CommonDataFileSummary.Builder) getListFieldBuilder().addBuilder(CommonDataFileSummary.getDefaultInstance());
            }

            public CommonDataFileSummary.Builder addListBuilder(int index) {
                return (CommonDataFileSummary.Builder) getListFieldBuilder().addBuilder(index, CommonDataFileSummary.getDefaultInstance());
            }

            public List<CommonDataFileSummary.Builder> getListBuilderList() {
                return getListFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<CommonDataFileSummary, CommonDataFileSummary.Builder, CommonDataFileSummaryOrBuilder> getListFieldBuilder() {
                if (this.listBuilder_ == null) {
                    this.listBuilder_ = new RepeatedFieldBuilderV3<>(this.list_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    this.list_ = null;
                }
                return this.listBuilder_;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public static final class CommonDataFileDataPush extends GeneratedMessageV3 implements CommonDataFileDataPushOrBuilder {
        public static final int DATA_PART_FIELD_NUMBER = 4;
        public static final int FILE_NAME_FIELD_NUMBER = 3;
        public static final int PACKAGE_INDEX_FIELD_NUMBER = 1;
        public static final int PACKAGE_SIZE_FIELD_NUMBER = 2;
        private static final CommonDataFileDataPush DEFAULT_INSTANCE = new CommonDataFileDataPush();
        private static final Parser<CommonDataFileDataPush> PARSER = new AbstractParser<CommonDataFileDataPush>() {
            @Override
            public CommonDataFileDataPush parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CommonDataFileDataPush(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private int dataPart_;
        private volatile Object fileName_;
        private byte memoizedIsInitialized;
        private int packageIndex_;
        private int packageSize_;

        private CommonDataFileDataPush(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private CommonDataFileDataPush() {
            this.memoizedIsInitialized = -1;
            this.packageIndex_ = 0;
            this.packageSize_ = 0;
            this.fileName_ = "";
            this.dataPart_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private CommonDataFileDataPush(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.packageIndex_ = input.readUInt32();
                        } else if (tag == 16) {
                            this.packageSize_ = input.readUInt32();
                        } else if (tag == 26) {
                            this.fileName_ = input.readStringRequireUtf8();
                        } else if (tag != 32) {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            this.dataPart_ = input.readEnum();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CommonDataTrans.internal_static_EP_CommonDataFileDataPush_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CommonDataTrans.internal_static_EP_CommonDataFileDataPush_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonDataFileDataPush.class, Builder.class);
        }

        @Override
        public int getPackageIndex() {
            return this.packageIndex_;
        }

        @Override
        public int getPackageSize() {
            return this.packageSize_;
        }

        @Override
        public String getFileName() {
            Object ref = this.fileName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.fileName_ = s;
            return s;
        }

        @Override
        public ByteString getFileNameBytes() {
            Object ref = this.fileName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.fileName_ = b;
            return b;
        }

        @Override
        public int getDataPartValue() {
            return this.dataPart_;
        }

        @Override
        public DataPart getDataPart() {
            DataPart result = DataPart.valueOf(this.dataPart_);
            return result == null ? DataPart.UNRECOGNIZED : result;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            int i = this.packageIndex_;
            if (i != 0) {
                output.writeUInt32(1, i);
            }
            int i2 = this.packageSize_;
            if (i2 != 0) {
                output.writeUInt32(2, i2);
            }
            if (!getFileNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.fileName_);
            }
            if (this.dataPart_ != DataPart.DP_Full.getNumber()) {
                output.writeEnum(4, this.dataPart_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            int i = this.packageIndex_;
            if (i != 0) {
                size2 = 0 + CodedOutputStream.computeUInt32Size(1, i);
            }
            int i2 = this.packageSize_;
            if (i2 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(2, i2);
            }
            if (!getFileNameBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.fileName_);
            }
            if (this.dataPart_ != DataPart.DP_Full.getNumber()) {
                size2 += CodedOutputStream.computeEnumSize(4, this.dataPart_);
            }
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CommonDataFileDataPush)) {
                return super.equals(obj);
            }
            CommonDataFileDataPush other = (CommonDataFileDataPush) obj;
            if (getPackageIndex() != other.getPackageIndex() || getPackageSize() != other.getPackageSize() || !getFileName().equals(other.getFileName()) || this.dataPart_ != other.dataPart_) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = ((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getPackageIndex()) * 37) + 2) * 53) + getPackageSize()) * 37) + 3) * 53) + getFileName().hashCode()) * 37) + 4) * 53) + this.dataPart_;
            int hash3 = (29 * hash2) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static CommonDataFileDataPush parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommonDataFileDataPush parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommonDataFileDataPush parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommonDataFileDataPush parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommonDataFileDataPush parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonDataFileDataPush parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CommonDataFileDataPush parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CommonDataFileDataPush parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CommonDataFileDataPush parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonDataFileDataPush parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CommonDataFileDataPush prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static CommonDataFileDataPush getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CommonDataFileDataPush> parser() {
            return PARSER;
        }

        @Override
        public Parser<CommonDataFileDataPush> getParserForType() {
            return PARSER;
        }

        @Override
        public CommonDataFileDataPush getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CommonDataFileDataPushOrBuilder {
            private int dataPart_;
            private Object fileName_;
            private int packageIndex_;
            private int packageSize_;

            public static final Descriptors.Descriptor getDescriptor() {
                return CommonDataTrans.internal_static_EP_CommonDataFileDataPush_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return CommonDataTrans.internal_static_EP_CommonDataFileDataPush_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonDataFileDataPush.class, Builder.class);
            }

            private Builder() {
                this.fileName_ = "";
                this.dataPart_ = 0;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.fileName_ = "";
                this.dataPart_ = 0;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean z = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.packageIndex_ = 0;
                this.packageSize_ = 0;
                this.fileName_ = "";
                this.dataPart_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return CommonDataTrans.internal_static_EP_CommonDataFileDataPush_descriptor;
            }

            @Override
            public CommonDataFileDataPush getDefaultInstanceForType() {
                return CommonDataFileDataPush.getDefaultInstance();
            }

            @Override
            public CommonDataFileDataPush build() {
                CommonDataFileDataPush result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public CommonDataFileDataPush buildPartial() {
                CommonDataFileDataPush result = new CommonDataFileDataPush(this);
                result.packageIndex_ = this.packageIndex_;
                result.packageSize_ = this.packageSize_;
                result.fileName_ = this.fileName_;
                result.dataPart_ = this.dataPart_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof CommonDataFileDataPush) {
                    return mergeFrom((CommonDataFileDataPush) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CommonDataFileDataPush other) {
                if (other == CommonDataFileDataPush.getDefaultInstance()) {
                    return this;
                }
                if (other.getPackageIndex() != 0) {
                    setPackageIndex(other.getPackageIndex());
                }
                if (other.getPackageSize() != 0) {
                    setPackageSize(other.getPackageSize());
                }
                if (!other.getFileName().isEmpty()) {
                    this.fileName_ = other.fileName_;
                    onChanged();
                }
                if (other.dataPart_ != 0) {
                    setDataPartValue(other.getDataPartValue());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CommonDataFileDataPush parsedMessage = null;
                CommonDataFileDataPush parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (CommonDataFileDataPush) CommonDataFileDataPush.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (CommonDataFileDataPush) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public int getPackageIndex() {
                return this.packageIndex_;
            }

            public Builder setPackageIndex(int value) {
                this.packageIndex_ = value;
                onChanged();
                return this;
            }

            public Builder clearPackageIndex() {
                this.packageIndex_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getPackageSize() {
                return this.packageSize_;
            }

            public Builder setPackageSize(int value) {
                this.packageSize_ = value;
                onChanged();
                return this;
            }

            public Builder clearPackageSize() {
                this.packageSize_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getFileName() {
                Object ref = this.fileName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.fileName_ = s;
                return s;
            }

            @Override
            public ByteString getFileNameBytes() {
                Object ref = this.fileName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.fileName_ = b;
                return b;
            }

            public Builder setFileName(String value) {
                if (value != null) {
                    this.fileName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearFileName() {
                this.fileName_ = CommonDataFileDataPush.getDefaultInstance().getFileName();
                onChanged();
                return this;
            }

            public Builder setFileNameBytes(ByteString value) {
                if (value != null) {
                    CommonDataFileDataPush.checkByteStringIsUtf8(value);
                    this.fileName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public int getDataPartValue() {
                return this.dataPart_;
            }

            public Builder setDataPartValue(int value) {
                this.dataPart_ = value;
                onChanged();
                return this;
            }

            @Override
            public DataPart getDataPart() {
                DataPart result = DataPart.valueOf(this.dataPart_);
                return result == null ? DataPart.UNRECOGNIZED : result;
            }

            public Builder setDataPart(DataPart value) {
                if (value != null) {
                    this.dataPart_ = value.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearDataPart() {
                this.dataPart_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public static final class CommonDataFileDataPull extends GeneratedMessageV3 implements CommonDataFileDataPullOrBuilder {
        public static final int DATA_FIELD_NUMBER = 2;
        public static final int PACKAGE_INDEX_FIELD_NUMBER = 1;
        private static final CommonDataFileDataPull DEFAULT_INSTANCE = new CommonDataFileDataPull();
        private static final Parser<CommonDataFileDataPull> PARSER = new AbstractParser<CommonDataFileDataPull>() {
            @Override
            public CommonDataFileDataPull parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CommonDataFileDataPull(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private ByteString data_;
        private byte memoizedIsInitialized;
        private int packageIndex_;

        private CommonDataFileDataPull(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private CommonDataFileDataPull() {
            this.memoizedIsInitialized = -1;
            this.packageIndex_ = 0;
            this.data_ = ByteString.EMPTY;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private CommonDataFileDataPull(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.packageIndex_ = input.readUInt32();
                        } else if (tag != 18) {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            this.data_ = input.readBytes();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CommonDataTrans.internal_static_EP_CommonDataFileDataPull_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CommonDataTrans.internal_static_EP_CommonDataFileDataPull_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonDataFileDataPull.class, Builder.class);
        }

        @Override
        public int getPackageIndex() {
            return this.packageIndex_;
        }

        @Override
        public ByteString getData() {
            return this.data_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            int i = this.packageIndex_;
            if (i != 0) {
                output.writeUInt32(1, i);
            }
            if (!this.data_.isEmpty()) {
                output.writeBytes(2, this.data_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            int i = this.packageIndex_;
            if (i != 0) {
                size2 = 0 + CodedOutputStream.computeUInt32Size(1, i);
            }
            if (!this.data_.isEmpty()) {
                size2 += CodedOutputStream.computeBytesSize(2, this.data_);
            }
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CommonDataFileDataPull)) {
                return super.equals(obj);
            }
            CommonDataFileDataPull other = (CommonDataFileDataPull) obj;
            if (getPackageIndex() != other.getPackageIndex() || !getData().equals(other.getData())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = ((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getPackageIndex()) * 37) + 2) * 53) + getData().hashCode();
            int hash3 = (29 * hash2) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static CommonDataFileDataPull parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommonDataFileDataPull parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommonDataFileDataPull parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommonDataFileDataPull parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommonDataFileDataPull parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonDataFileDataPull parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CommonDataFileDataPull parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CommonDataFileDataPull parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CommonDataFileDataPull parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CommonDataFileDataPull parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CommonDataFileDataPull prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static CommonDataFileDataPull getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CommonDataFileDataPull> parser() {
            return PARSER;
        }

        @Override
        public Parser<CommonDataFileDataPull> getParserForType() {
            return PARSER;
        }

        @Override
        public CommonDataFileDataPull getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CommonDataFileDataPullOrBuilder {
            private ByteString data_;
            private int packageIndex_;

            public static final Descriptors.Descriptor getDescriptor() {
                return CommonDataTrans.internal_static_EP_CommonDataFileDataPull_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return CommonDataTrans.internal_static_EP_CommonDataFileDataPull_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonDataFileDataPull.class, Builder.class);
            }

            private Builder() {
                this.data_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.data_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean z = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.packageIndex_ = 0;
                this.data_ = ByteString.EMPTY;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return CommonDataTrans.internal_static_EP_CommonDataFileDataPull_descriptor;
            }

            @Override
            public CommonDataFileDataPull getDefaultInstanceForType() {
                return CommonDataFileDataPull.getDefaultInstance();
            }

            @Override
            public CommonDataFileDataPull build() {
                CommonDataFileDataPull result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public CommonDataFileDataPull buildPartial() {
                CommonDataFileDataPull result = new CommonDataFileDataPull(this);
                result.packageIndex_ = this.packageIndex_;
                result.data_ = this.data_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof CommonDataFileDataPull) {
                    return mergeFrom((CommonDataFileDataPull) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CommonDataFileDataPull other) {
                if (other == CommonDataFileDataPull.getDefaultInstance()) {
                    return this;
                }
                if (other.getPackageIndex() != 0) {
                    setPackageIndex(other.getPackageIndex());
                }
                if (other.getData() != ByteString.EMPTY) {
                    setData(other.getData());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CommonDataFileDataPull parsedMessage = null;
                CommonDataFileDataPull parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (CommonDataFileDataPull) CommonDataFileDataPull.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (CommonDataFileDataPull) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public int getPackageIndex() {
                return this.packageIndex_;
            }

            public Builder setPackageIndex(int value) {
                this.packageIndex_ = value;
                onChanged();
                return this;
            }

            public Builder clearPackageIndex() {
                this.packageIndex_ = 0;
                onChanged();
                return this;
            }

            @Override
            public ByteString getData() {
                return this.data_;
            }

            public Builder setData(ByteString value) {
                if (value != null) {
                    this.data_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearData() {
                this.data_ = CommonDataFileDataPull.getDefaultInstance().getData();
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // serialized form of common_data_trans.proto
        String[] descriptorData = {"\n\u0017common_data_trans.proto\u0012\u0002EP\"7\n\u0017CommonDataFileCountPush\u0012\u001c\n\u0006buffer\u0018\u0001 \u0003(\u000e2\f.EP.DataType\"-\n\u0017CommonDataFileCountPull\u0012\u0012\n\nfile_count\u0018\u0001 \u0001(\r\"\u008a\u0001\n\u0015CommonDataFileSummary\u0012\u0011\n\tfile_name\u0018\u0001 \u0001(\t\u0012\u0011\n\tfile_size\u0018\u0002 \u0001(\r\u0012\u0013\n\u000bupdate_time\u0018\u0003 \u0001(\r\u0012\u0015\n\rfull_file_crc\u0018\u0006 \u0001(\u0005\u0012\u001f\n\tdata_type\u0018\u0007 \u0001(\u000e2\f.EP.DataType\":\n\u0019CommonDataFileSummaryPush\u0012\r\n\u0005index\u0018\u0001 \u0001(\r\u0012\u000e\n\u0006length\u0018\u0002 \u0001(\r\"D\n\u0019CommonDataFileSummaryPull\u0012'\n\u0004list\u0018\u0001 \u0003(\u000b2\u0019.EP.CommonDataFileSummary\"y\n\u0016CommonDataFileDataPush\u0012\u0015\n\rpackage_index\u0018\u0001 \u0001(\r\u0012\u0014\n\fpackage_size\u0018\u0002 \u0001(\r\u0012\u0011\n\tfile_name\u0018\u0003 \u0001(\t\u0012\u001f\n\tdata_part\u0018\u0004 \u0001(\u000e2\f.EP.DataPart\"=\n\u0016CommonDataFileDataPull\u0012\u0015\n\rpackage_index\u0018\u0001 \u0001(\r\u0012\f\n\u0004data\u0018\u0002 \u0001(\f*\u0019\n\bDataType\u0012\r\n\tException\u0010\u0000*)\n\bDataPart\u0012\u000b\n\u0007DP_Full\u0010\u0000\u0012\u0010\n\fDP_Increment\u0010\u0001B\u001b\n\u0019com.ezon.protocbuf.entityb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                CommonDataTrans.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_EP_CommonDataFileCountPush_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_EP_CommonDataFileCountPush_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_EP_CommonDataFileCountPush_descriptor, new String[]{"Buffer"});
        internal_static_EP_CommonDataFileCountPull_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_EP_CommonDataFileCountPull_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_EP_CommonDataFileCountPull_descriptor, new String[]{"FileCount"});
        internal_static_EP_CommonDataFileSummary_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_EP_CommonDataFileSummary_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_EP_CommonDataFileSummary_descriptor, new String[]{"FileName", "FileSize", "UpdateTime", "FullFileCrc", "DataType"});
        internal_static_EP_CommonDataFileSummaryPush_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_EP_CommonDataFileSummaryPush_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_EP_CommonDataFileSummaryPush_descriptor, new String[]{"Index", "Length"});
        internal_static_EP_CommonDataFileSummaryPull_descriptor = getDescriptor().getMessageTypes().get(4);
        internal_static_EP_CommonDataFileSummaryPull_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_EP_CommonDataFileSummaryPull_descriptor, new String[]{"List"});
        internal_static_EP_CommonDataFileDataPush_descriptor = getDescriptor().getMessageTypes().get(5);
        internal_static_EP_CommonDataFileDataPush_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_EP_CommonDataFileDataPush_descriptor, new String[]{"PackageIndex", "PackageSize", "FileName", "DataPart"});
        internal_static_EP_CommonDataFileDataPull_descriptor = getDescriptor().getMessageTypes().get(6);
        internal_static_EP_CommonDataFileDataPull_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_EP_CommonDataFileDataPull_descriptor, new String[]{"PackageIndex", "Data"});
    }
}
