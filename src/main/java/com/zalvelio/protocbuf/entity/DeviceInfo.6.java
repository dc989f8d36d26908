package com.zalvelio.protocbuf.entity;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class DeviceInfo {

  public static final class DeviceConfigPush extends
      GeneratedMessageV3 implements
      DeviceConfigPushOrBuilder {
    private DeviceCommon.CommonSettingsPush tempUnit_;

    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        DeviceConfigPushOrBuilder {

      private DeviceCommon.CommonSettingsPush tempUnit_ = null;
      private SingleFieldBuilderV3<
          DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> tempUnitBuilder_;

      /**
       * With a live field builder the merge goes into it. Otherwise, an existing value is merged
       * through a temporary builder, and buildPartial means no initialization check is made. With
       * no existing value, value is taken as is.
       */
      public Builder mergeTempUnit(DeviceCommon.CommonSettingsPush value) {
        if (tempUnitBuilder_ == null) {
          if (tempUnit_ != null) {
            tempUnit_ =
              DeviceCommon.CommonSettingsPush.newBuilder(tempUnit_).mergeFrom(value).buildPartial();
          } else {
            tempUnit_ = value;
          }
          onChanged();
        } else {
          tempUnitBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * Drops both the stored message and any nested builder, so the next read returns the default
       * instance.
       */
      public Builder clearTempUnit() {
        if (tempUnitBuilder_ == null) {
          tempUnit_ = null;
          onChanged();
        } else {
          tempUnit_ = null;
          tempUnitBuilder_ = null;
        }

        return this;
      }
      /**
       * Switches the field to builder mode. Edits made later through the returned builder reach
       * this builder through the field builder.
       */
      public DeviceCommon.CommonSettingsPush.Builder getTempUnitBuilder() {
        
        onChanged();
        return getTempUnitFieldBuilder().getBuilder();
      }

      @Override
      public DeviceCommon.CommonSettingsPushOrBuilder getTempUnitOrBuilder() {
        // Prefers the live field builder. When no value is set, it returns the default instance,
        // never null.
        if (tempUnitBuilder_ != null) {
          return tempUnitBuilder_.getMessageOrBuilder();
        } else {
          return tempUnit_ == null ?
              DeviceCommon.CommonSettingsPush.getDefaultInstance() : tempUnit_;
        }
      }

      /**
       * Creates the nested field builder lazily, seeded with the current value. From then on the
       * field builder alone holds the value.
       */
      private SingleFieldBuilderV3<
          DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
          getTempUnitFieldBuilder() {
        if (tempUnitBuilder_ == null) {
          tempUnitBuilder_ = new SingleFieldBuilderV3<
              DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>(
                  getTempUnit(),
                  getParentForChildren(),
                  isClean());
          // Cleared so that at most one of tempUnit_ and tempUnitBuilder_ holds the value. Readers
          // check the builder first and would miss later edits to a stale copy.
          tempUnit_ = null;
        }
        return tempUnitBuilder_;
      }
      @Override
      public final boolean isInitialized() {
        return true;
      }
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
  }

  /**
   * Every message field has a has method, a get method and an OrBuilder view. The OrBuilder view
   * lets callers read a field without forcing a build.
   */
  public interface DeviceConfigPushOrBuilder extends
      MessageOrBuilder {

    boolean hasTempUnit();
    DeviceCommon.CommonSettingsPush getTempUnit();
    DeviceCommon.CommonSettingsPushOrBuilder getTempUnitOrBuilder();

    Settings.AlarmPush getAlarmList();
    Settings.AlarmPushOrBuilder getAlarmListOrBuilder();
    DeviceCommon.CommonSettingsPush getAutoPage();
    DeviceCommon.CommonSettingsPushOrBuilder getAutoPageOrBuilder();
    DeviceCommon.CommonSettingsPush getBtnVoice();
    DeviceCommon.CommonSettingsPushOrBuilder getBtnVoiceOrBuilder();
    int getDeviceInfoVersion();
    DeviceCommon.CommonSettingsPush getDoNotDisturb();
    DeviceCommon.CommonSettingsPushOrBuilder getDoNotDisturbOrBuilder();
    DeviceCommon.CommonSettingsPush getHandSwitch();
    DeviceCommon.CommonSettingsPushOrBuilder getHandSwitchOrBuilder();
    DeviceCommon.CommonSettingsPush getHrLowHigh();
    DeviceCommon.CommonSettingsPushOrBuilder getHrLowHighOrBuilder();
    DeviceCommon.CommonSettingsPush getLockScreen();
    DeviceCommon.CommonSettingsPushOrBuilder getLockScreenOrBuilder();
    DeviceCommon.CommonSettingsPush getNightSport();
    DeviceCommon.CommonSettingsPushOrBuilder getNightSportOrBuilder();
    int getPersonInfoTimestamp();
    DeviceCommon.CommonSettingsPush getPowerSaving();
    DeviceCommon.CommonSettingsPushOrBuilder getPowerSavingOrBuilder();
    DeviceCommon.CommonSettingsPush getSetLap();
    DeviceCommon.CommonSettingsPushOrBuilder getSetLapOrBuilder();
    DeviceCommon.CommonSettingsPush getSportTarget();
    DeviceCommon.CommonSettingsPushOrBuilder getSportTargetOrBuilder();
    DeviceCommon.CommonSettingsPush getUserInfo();
    DeviceCommon.CommonSettingsPushOrBuilder getUserInfoOrBuilder();
    DeviceCommon.CommonSettingsPush getVirtualRabbit();
    DeviceCommon.CommonSettingsPushOrBuilder getVirtualRabbitOrBuilder();
    boolean hasAlarmList();
    boolean hasAutoPage();
    boolean hasBtnVoice();
    boolean hasDoNotDisturb();
    boolean hasHandSwitch();
    boolean hasHrLowHigh();
    boolean hasLockScreen();
    boolean hasNightSport();
    boolean hasPowerSaving();
    boolean hasSetLap();
    boolean hasSportTarget();
    boolean hasUserInfo();
    boolean hasVirtualRabbit();
  }

  /**
   * <pre>
   *设备拉取设置
   * </pre>
   *
   * Protobuf type {@code EP.DeviceConfigPull}
   */
  public  static final class DeviceConfigPull extends
      GeneratedMessageV3 implements
      DeviceConfigPullOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use DeviceConfigPull.newBuilder() to construct.
    private DeviceConfigPull(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * All three fields start at 0, which is also the value that is never written to the wire.
     */
    private DeviceConfigPull() {
      personInfoTimestamp_ = 0;
      deviceInfoVersion_ = 0;
      getType_ = 0;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until tag 0, which marks the end of input, or until skipField returns false,
     * which happens on an end-group tag. Each tag is (field number << 3) | wire type, so field 1
     * as a varint is (1 << 3) | 0 = 8, field 2 is 16 and field 3 is 24.
     */
    private DeviceConfigPull(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // unknown fields are skipped, not kept
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 8: {

              // readUInt32 stores an unsigned 32-bit value in a Java int, so values above
              // 2147483647 read back as negative. For example, 3000000000 becomes -1294967296.
              personInfoTimestamp_ = input.readUInt32();
              break;
            }
            case 16: {

              deviceInfoVersion_ = input.readUInt32();
              break;
            }
            case 24: {

              getType_ = input.readUInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception, so callers can still get at the
        // fields read before the failure.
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
      return DeviceInfo.internal_static_EP_DeviceConfigPull_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return DeviceInfo.internal_static_EP_DeviceConfigPull_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DeviceConfigPull.class, Builder.class);
    }

    /**
     * Field numbers must stay in line with the tags read in the parsing constructor (8, 16, 24)
     * and with the numbers passed to writeTo and getSerializedSize.
     */
    public static final int PERSON_INFO_TIMESTAMP_FIELD_NUMBER = 1;
    private int personInfoTimestamp_;
    /**
     * <pre>
     *个人信息的时间戳
     * </pre>
     */
    @Override
    public int getPersonInfoTimestamp() {
      return personInfoTimestamp_;
    }

    public static final int DEVICE_INFO_VERSION_FIELD_NUMBER = 2;
    private int deviceInfoVersion_;
    /**
     * <pre>
     *设备信息的版本
     * </pre>
     */
    @Override
    public int getDeviceInfoVersion() {
      return deviceInfoVersion_;
    }

    public static final int GET_TYPE_FIELD_NUMBER = 3;
    private int getType_;
    /**
     * <pre>
     *要获取的类型
     * </pre>
     */
    @Override
    public int getGetType() {
      return getType_;
    }

    /**
     * -1 means not checked yet, 1 means initialized and 0 means not initialized. This message has
     * no required fields, so the check always ends in 1.
     */
    private byte memoizedIsInitialized = -1;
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
      // A field equal to 0 is never written, so a field set to 0 cannot be told apart from an
      // unset one after a round trip. Fields are written in field-number order.
      if (personInfoTimestamp_ != 0) {
        output.writeUInt32(1, personInfoTimestamp_);
      }
      if (deviceInfoVersion_ != 0) {
        output.writeUInt32(2, deviceInfoVersion_);
      }
      if (getType_ != 0) {
        output.writeUInt32(3, getType_);
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. The cached value stays valid because the
      // message's fields are not changed after it is built.
      int size = memoizedSize;
      if (size != -1) return size;

      // This must skip exactly the same zero fields as writeTo, or the size will disagree with the
      // bytes written. For example, field 1 holding 1 costs 2 bytes (one tag byte, one value
      // byte), and holding 300 costs 3.
      size = 0;
      if (personInfoTimestamp_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(1, personInfoTimestamp_);
      }
      if (deviceInfoVersion_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(2, deviceInfoVersion_);
      }
      if (getType_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(3, getType_);
      }
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // An object of another type is compared by the superclass rather than returning false right
      // away.
      if (!(obj instanceof DeviceConfigPull)) {
        return super.equals(obj);
      }
      DeviceConfigPull other = (DeviceConfigPull) obj;

      boolean result = true;
      result = result && (getPersonInfoTimestamp()
          == other.getPersonInfoTimestamp());
      result = result && (getDeviceInfoVersion()
          == other.getDeviceInfoVersion());
      result = result && (getGetType()
          == other.getGetType());
      return result;
    }

    @Override
    public int hashCode() {
      // 0 means no hash is cached yet. A real hash of 0 is simply recomputed on each call. The mix
      // uses the same three fields that equals compares, which keeps the two consistent.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + PERSON_INFO_TIMESTAMP_FIELD_NUMBER;
      hash = (53 * hash) + getPersonInfoTimestamp();
      hash = (37 * hash) + DEVICE_INFO_VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getDeviceInfoVersion();
      hash = (37 * hash) + GET_TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getGetType();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static DeviceConfigPull parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DeviceConfigPull parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DeviceConfigPull parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DeviceConfigPull parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DeviceConfigPull parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static DeviceConfigPull parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes as one message. This
     * allows several messages to sit back to back on one stream.
     */
    public static DeviceConfigPull parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static DeviceConfigPull parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static DeviceConfigPull parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static DeviceConfigPull parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Builders are always started from the default instance, so a new builder begins with every
     * field at 0.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DeviceConfigPull prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has only zero fields, so merging it would change nothing; a fresh
      // builder is returned instead.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     *设备拉取设置
     * </pre>
     *
     * Protobuf type {@code EP.DeviceConfigPull}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        DeviceConfigPullOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return DeviceInfo.internal_static_EP_DeviceConfigPull_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return DeviceInfo.internal_static_EP_DeviceConfigPull_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DeviceConfigPull.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (DeviceConfigPull.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // Resets every field to 0, the same state as the default instance.
        super.clear();
        personInfoTimestamp_ = 0;

        deviceInfoVersion_ = 0;

        getType_ = 0;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return DeviceInfo.internal_static_EP_DeviceConfigPull_descriptor;
      }

      @Override
      public DeviceConfigPull getDefaultInstanceForType() {
        return DeviceConfigPull.getDefaultInstance();
      }

      @Override
      public DeviceConfigPull build() {
        // isInitialized always returns true here, so build never throws and behaves like
        // buildPartial.
        DeviceConfigPull result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public DeviceConfigPull buildPartial() {
        // The builder's field values are copied into a new message, so later changes to the
        // builder do not reach messages already built.
        DeviceConfigPull result = new DeviceConfigPull(this);
        result.personInfoTimestamp_ = personInfoTimestamp_;
        result.deviceInfoVersion_ = deviceInfoVersion_;
        result.getType_ = getType_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // A message of the same type takes the typed field-by-field merge. Any other message goes
        // through the superclass's descriptor-driven merge.
        if (other instanceof DeviceConfigPull) {
          return mergeFrom((DeviceConfigPull)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Only nonzero fields of other overwrite this builder, so a merge can never reset a field to
       * 0. Use the clear methods for that. Merging the default instance is skipped by identity.
       */
      public Builder mergeFrom(DeviceConfigPull other) {
        if (other == DeviceConfigPull.getDefaultInstance()) return this;
        if (other.getPersonInfoTimestamp() != 0) {
          setPersonInfoTimestamp(other.getPersonInfoTimestamp());
        }
        if (other.getDeviceInfoVersion() != 0) {
          setDeviceInfoVersion(other.getDeviceInfoVersion());
        }
        if (other.getGetType() != 0) {
          setGetType(other.getGetType());
        }
        onChanged();
        return this;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        DeviceConfigPull parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (DeviceConfigPull) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int personInfoTimestamp_ ;
      /**
       * <pre>
       *个人信息的时间戳
       * </pre>
       */
      @Override
      public int getPersonInfoTimestamp() {
        return personInfoTimestamp_;
      }
      /**
       * <pre>
       *个人信息的时间戳
       * </pre>
       */
      public Builder setPersonInfoTimestamp(int value) {
        
        // onChanged notifies any parent builder that this nested value changed. The same holds for
        // the other setters and clear methods.
        personInfoTimestamp_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *个人信息的时间戳
       * </pre>
       */
      public Builder clearPersonInfoTimestamp() {
        
        personInfoTimestamp_ = 0;
        onChanged();
        return this;
      }

      private int deviceInfoVersion_ ;
      /**
       * <pre>
       *设备信息的版本
       * </pre>
       */
      @Override
      public int getDeviceInfoVersion() {
        return deviceInfoVersion_;
      }
      /**
       * <pre>
       *设备信息的版本
       * </pre>
       */
      public Builder setDeviceInfoVersion(int value) {
        
        deviceInfoVersion_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *设备信息的版本
       * </pre>
       */
      public Builder clearDeviceInfoVersion() {
        
        deviceInfoVersion_ = 0;
        onChanged();
        return this;
      }

      private int getType_ ;
      /**
       * <pre>
       *要获取的类型
       * </pre>
       */
      @Override
      public int getGetType() {
        return getType_;
      }
      /**
       * <pre>
       *要获取的类型
       * </pre>
       */
      public Builder setGetType(int value) {
        
        getType_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *要获取的类型
       * </pre>
       */
      public Builder clearGetType() {
        
        getType_ = 0;
        onChanged();
        return this;
      }
      @Override
      public final boolean isInitialized() {
        return true;
      }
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

    private static final DeviceConfigPull DEFAULT_INSTANCE;
    static {
      // The default instance is built once, with all fields at 0. It is shared by newBuilder,
      // getDefaultInstance and the identity check in mergeFrom.
      DEFAULT_INSTANCE = new DeviceConfigPull();
    }

    public static DeviceConfigPull getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parseFrom and parseDelimitedFrom call ends in the parsing constructor through this
     * parser.
     */
    private static final Parser<DeviceConfigPull>
        PARSER = new AbstractParser<DeviceConfigPull>() {
      @Override
      public DeviceConfigPull parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new DeviceConfigPull(input, extensionRegistry);
      }
    };

    public static Parser<DeviceConfigPull> parser() {
      return PARSER;
    }

    @Override
    public Parser<DeviceConfigPull> getParserForType() {
      return PARSER;
    }

    @Override
    public DeviceConfigPull getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public interface DeviceConfigPullOrBuilder extends
      MessageOrBuilder {

    /**
     * <pre>
     *个人信息的时间戳
     * </pre>
     */
    int getPersonInfoTimestamp();

    /**
     * <pre>
     *设备信息的版本
     * </pre>
     */
    int getDeviceInfoVersion();

    /**
     * <pre>
     *要获取的类型
     * </pre>
     */
    int getGetType();
  }
  private static  Descriptors.FileDescriptor descriptor;
  private static final Descriptors.Descriptor
    internal_static_EP_DeviceConfigPull_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_EP_DeviceConfigPull_fieldAccessorTable;
}
