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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

// Generated protobuf bindings for device_info.proto.
/**
 * Outer holder class. It only groups the message types of this proto file: the DT enum and the
 * DeviceInfoPush, DeviceInfoPull, DeviceContactInfoPush, DeviceConfigPull and DeviceConfigPush
 * messages, each with its builder and read interface. It also holds the file-level descriptor;
 * the static descriptor and accessor table of a message are shared by the message and its builder.
 */
public final class DeviceInfo {
  private static Descriptors.FileDescriptor
    descriptor;
  private static final Descriptors.Descriptor
    internal_static_EP_DeviceInfoPush_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_EP_DeviceInfoPush_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_EP_DeviceInfoPull_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_EP_DeviceInfoPull_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_EP_DeviceContactInfoPush_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_EP_DeviceContactInfoPush_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_EP_DeviceConfigPull_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_EP_DeviceConfigPull_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_EP_DeviceConfigPush_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_EP_DeviceConfigPush_fieldAccessorTable;

  static {
    // Serialized file descriptor of device_info.proto.
    String[] descriptorData = {
      "\n\u0011device_info.proto\u0012\u0002EP\u001a\u0013device_common.proto\u001a\u000esettings.proto\"N\n\u000eDeviceInfoPush\u0012\u0011\n\tpair_code\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007is_fast\u0018\u0002 \u0001(\b\u0012\u0018\n\u0010only_return_type\u0018\u0003 \u0001(\b\"\u0084\u0001\n\u000eDeviceInfoPull\u0012\u0014\n\u0004type\u0018\u0001 \u0001(\u000e2\u0006.EP.DT\u0012\f\n\u0004uuid\u0018\u0002 \u0001(\t\u0012\u0017\n\u000fis_support_agps\u0018\u0003 \u0001(\b\u0012\u0018\n\u0010agps_update_time\u0018\u0004 \u0001(\r\u0012\u001b\n\u0013gps_cal_update_time\u0018\u0005 \u0001(\r\"8\n\u0015DeviceContactInfoPush\u0012\r\n\u0005infos\u0018\u0001 \u0003(\t\u0012\u0010\n\bcontacts\u0018\u0002 \u0003(\t\"`\n\u0010DeviceConfigPull\u0012\u001d\n\u0015person_info_timestamp\u0018\u0001 \u0001(\r\u0012\u001b\n\u0013device_info_",
      "version\u0018\u0002 \u0001(\r\u0012\u0010\n\bget_type\u0018\u0003 \u0001(\r\"\u00b6\u0005\n\u0010DeviceConfigPush\u0012\u001d\n\u0015person_info_timestamp\u0018\u0001 \u0001(\r\u0012\u001b\n\u0013device_info_version\u0018\u0002 \u0001(\r\u0012)\n\tuser_info\u0018\u0003 \u0001(\u000b2\u0016.EP.CommonSettingsPush\u0012,\n\fsport_target\u0018\u0004 \u0001(\u000b2\u0016.EP.CommonSettingsPush\u0012+\n\u000bhr_low_high\u0018\u0005 \u0001(\u000b2\u0016.EP.CommonSettingsPush\u0012'\n\u0007set_lap\u0018\u0006 \u0001(\u000b2\u0016.EP.CommonSettingsPush\u0012.\n\u000evirtual_rabbit\u0018\u0007 \u0001(\u000b2\u0016.EP.CommonSettingsPush\u0012)\n\tauto_page\u0018\b \u0001(\u000b2\u0016.EP.CommonSettingsPush\u0012.\n\u000edo_not_disturb\u0018\t \u0001",
      "(\u000b2\u0016.EP.CommonSettingsPush\u0012+\n\u000bnight_sport\u0018\n \u0001(\u000b2\u0016.EP.CommonSettingsPush\u0012)\n\tbtn_voice\u0018\u000b \u0001(\u000b2\u0016.EP.CommonSettingsPush\u0012+\n\u000bhand_switch\u0018\f \u0001(\u000b2\u0016.EP.CommonSettingsPush\u0012,\n\fpower_saving\u0018\r \u0001(\u000b2\u0016.EP.CommonSettingsPush\u0012+\n\u000block_screen\u0018\u000e \u0001(\u000b2\u0016.EP.CommonSettingsPush\u0012!\n\nalarm_list\u0018\u000f \u0001(\u000b2\r.EP.AlarmPush\u0012)\n\ttemp_unit\u0018\u0010 \u0001(\u000b2\u0016.EP.CommonSettingsPush*\u0088\u0002\n\u0002DT\u0012\b\n\u0004UnDT\u0010\0\u0012\u0006\n\u0002S1\u0010\u0001\u0012\u0006\n\u0002S2\u0010\u0002\u0012\u0006\n\u0002S3\u0010\u0003\u0012\u0006\n\u0002S5\u0010\u0004\u0012\u0006\n\u0002S6\u0010\u0005\u0012\u0006\n\u0002G1\u0010\u0011\u0012\u0006\n\u0002G2\u0010",
      "\u0012\u0012\u0006\n\u0002G3\u0010\u0013\u0012\u0006\n\u0002G4\u0010\u0014\u0012\u0006\n\u0002E1\u0010!\u0012\t\n\u0005E1Pay\u0010\"\u0012\b\n\u0004E1HR\u0010#\u0012\u0006\n\u0002E2\u0010$\u0012\b\n\u0004T958\u0010%\u0012\u0007\n\u0003E1I\u0010&\u0012\b\n\u0004T956\u0010'\u0012\b\n\u0004T939\u0010(\u0012\b\n\u0004T957\u0010)\u0012\b\n\u0004T935\u00100\u0012\u0006\n\u0002C1\u00101\u0012\t\n\u0005T958H\u00102\u0012\b\n\u0004T818\u00103\u0012\b\n\u0004T937\u00104\u0012\t\n\u0005T968H\u00105\u0012\t\n\u0005T968K\u00106\u0012\t\n\u0005T958K\u00107\u0012\b\n\u0004T920\u00108B\u001b\n\u0019com.ezon.protocbuf.entityb\u0006proto3"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          DeviceCommon.getDescriptor(),
          Settings.getDescriptor(),
        }, assigner);
    internal_static_EP_DeviceInfoPush_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_EP_DeviceInfoPush_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_EP_DeviceInfoPush_descriptor,
        new String[] { "PairCode", "IsFast", "OnlyReturnType", });
    internal_static_EP_DeviceInfoPull_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_EP_DeviceInfoPull_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_EP_DeviceInfoPull_descriptor,
        new String[] { "Type", "Uuid", "IsSupportAgps", "AgpsUpdateTime", "GpsCalUpdateTime", });
    internal_static_EP_DeviceContactInfoPush_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_EP_DeviceContactInfoPush_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_EP_DeviceContactInfoPush_descriptor,
        new String[] { "Infos", "Contacts", });
    internal_static_EP_DeviceConfigPull_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_EP_DeviceConfigPull_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_EP_DeviceConfigPull_descriptor,
        new String[] { "PersonInfoTimestamp", "DeviceInfoVersion", "GetType", });
    internal_static_EP_DeviceConfigPush_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_EP_DeviceConfigPush_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_EP_DeviceConfigPush_descriptor,
        new String[] { "PersonInfoTimestamp", "DeviceInfoVersion", "UserInfo", "SportTarget", "HrLowHigh",
          "SetLap", "VirtualRabbit", "AutoPage", "DoNotDisturb", "NightSport", "BtnVoice", "HandSwitch",
          "PowerSaving", "LockScreen", "AlarmList", "TempUnit", });
    DeviceCommon.getDescriptor();
    Settings.getDescriptor();
  }

  private DeviceInfo() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  /**
   * Settings pushed as one message. There are two uint32 scalars, fields 1 and 2. Fields 3 to 16
   * are nested messages: all are CommonSettingsPush except 15, which is AlarmPush. Field numbers
   * must not be reused or renumbered, or data already encoded will decode into the wrong fields.
   * The message is immutable. An absent scalar reads as 0, and an absent nested message is held
   * as null.
   *
   * Protobuf type {@code EP.DeviceConfigPush}
   */
  public  static final class DeviceConfigPush extends
      com.google.protobuf.GeneratedMessageV3 implements
      DeviceConfigPushOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * This is the single shared empty message. Getters return it for unset message fields, and
     * toBuilder treats it as a special case by identity.
     */
    private static final DeviceConfigPush DEFAULT_INSTANCE = new DeviceConfigPush();

    /**
     * This is the parser behind every static parseFrom method. It builds the message with the
     * constructor that reads from a CodedInputStream. It is a partial parse, so there is no
     * initialization check at this point; build() and the typed parse methods add that check
     * on top.
     */
    private static final Parser<DeviceConfigPush>
        PARSER = new AbstractParser<DeviceConfigPush>() {
      @Override
      public DeviceConfigPush parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new DeviceConfigPush(input, extensionRegistry);
      }
    };

    /**
     * Caches the result of isInitialized: -1 means not yet checked, 1 means initialized and 0
     * means not initialized. Nothing here ever stores 0, so the first call stores 1 and every
     * call returns true.
     */
    private byte memoizedIsInitialized = -1;

    private DeviceConfigPush(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private DeviceConfigPush() {
      personInfoTimestamp_ = 0;
      deviceInfoVersion_ = 0;
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }
    private DeviceConfigPush(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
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
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 8: {

              personInfoTimestamp_ = input.readUInt32();
              break;
            }
            case 16: {

              deviceInfoVersion_ = input.readUInt32();
              break;
            }
            case 26: {
              DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
              if (userInfo_ != null) {
                subBuilder = userInfo_.toBuilder();
              }
              userInfo_ = input.readMessage(DeviceCommon.CommonSettingsPush.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(userInfo_);
                userInfo_ = subBuilder.buildPartial();
              }

              break;
            }
            case 34: {
              DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
              if (sportTarget_ != null) {
                subBuilder = sportTarget_.toBuilder();
              }
              sportTarget_ = input.readMessage(DeviceCommon.CommonSettingsPush.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(sportTarget_);
                sportTarget_ = subBuilder.buildPartial();
              }

              break;
            }
            case 42: {
              DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
              if (hrLowHigh_ != null) {
                subBuilder = hrLowHigh_.toBuilder();
              }
              hrLowHigh_ = input.readMessage(DeviceCommon.CommonSettingsPush.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(hrLowHigh_);
                hrLowHigh_ = subBuilder.buildPartial();
              }

              break;
            }
            case 50: {
              DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
              if (setLap_ != null) {
                subBuilder = setLap_.toBuilder();
              }
              setLap_ = input.readMessage(DeviceCommon.CommonSettingsPush.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(setLap_);
                setLap_ = subBuilder.buildPartial();
              }

              break;
            }
            case 58: {
              DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
              if (virtualRabbit_ != null) {
                subBuilder = virtualRabbit_.toBuilder();
              }
              virtualRabbit_ = input.readMessage(DeviceCommon.CommonSettingsPush.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(virtualRabbit_);
                virtualRabbit_ = subBuilder.buildPartial();
              }

              break;
            }
            case 66: {
              DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
              if (autoPage_ != null) {
                subBuilder = autoPage_.toBuilder();
              }
              autoPage_ = input.readMessage(DeviceCommon.CommonSettingsPush.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(autoPage_);
                autoPage_ = subBuilder.buildPartial();
              }

              break;
            }
            case 74: {
              DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
              if (doNotDisturb_ != null) {
                subBuilder = doNotDisturb_.toBuilder();
              }
              doNotDisturb_ = input.readMessage(DeviceCommon.CommonSettingsPush.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(doNotDisturb_);
                doNotDisturb_ = subBuilder.buildPartial();
              }

              break;
            }
            case 82: {
              DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
              if (nightSport_ != null) {
                subBuilder = nightSport_.toBuilder();
              }
              nightSport_ = input.readMessage(DeviceCommon.CommonSettingsPush.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(nightSport_);
                nightSport_ = subBuilder.buildPartial();
              }

              break;
            }
            case 90: {
              DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
              if (btnVoice_ != null) {
                subBuilder = btnVoice_.toBuilder();
              }
              btnVoice_ = input.readMessage(DeviceCommon.CommonSettingsPush.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(btnVoice_);
                btnVoice_ = subBuilder.buildPartial();
              }

              break;
            }
            case 98: {
              DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
              if (handSwitch_ != null) {
                subBuilder = handSwitch_.toBuilder();
              }
              handSwitch_ = input.readMessage(DeviceCommon.CommonSettingsPush.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(handSwitch_);
                handSwitch_ = subBuilder.buildPartial();
              }

              break;
            }
            case 106: {
              DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
              if (powerSaving_ != null) {
                subBuilder = powerSaving_.toBuilder();
              }
              powerSaving_ = input.readMessage(DeviceCommon.CommonSettingsPush.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(powerSaving_);
                powerSaving_ = subBuilder.buildPartial();
              }

              break;
            }
            case 114: {
              DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
              if (lockScreen_ != null) {
                subBuilder = lockScreen_.toBuilder();
              }
              lockScreen_ = input.readMessage(DeviceCommon.CommonSettingsPush.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(lockScreen_);
                lockScreen_ = subBuilder.buildPartial();
              }

              break;
            }
            case 122: {
              Settings.AlarmPush.Builder subBuilder = null;
              if (alarmList_ != null) {
                subBuilder = alarmList_.toBuilder();
              }
              alarmList_ = input.readMessage(Settings.AlarmPush.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(alarmList_);
                alarmList_ = subBuilder.buildPartial();
              }

              break;
            }
            case 130: {
              DeviceCommon.CommonSettingsPush.Builder subBuilder = null;
              if (tempUnit_ != null) {
                subBuilder = tempUnit_.toBuilder();
              }
              tempUnit_ = input.readMessage(DeviceCommon.CommonSettingsPush.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(tempUnit_);
                tempUnit_ = subBuilder.buildPartial();
              }

              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return DeviceInfo.internal_static_EP_DeviceConfigPush_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return DeviceInfo.internal_static_EP_DeviceConfigPush_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DeviceInfo.DeviceConfigPush.class, DeviceInfo.DeviceConfigPush.Builder.class);
    }

    public static final int PERSON_INFO_TIMESTAMP_FIELD_NUMBER = 1;
    /**
     * The wire type is uint32 but Java stores it in an int. Values above 2147483647 come back
     * negative: 3000000000 on the wire reads as -1294967296. Compare or convert these values
     * as unsigned.
     */
    private int personInfoTimestamp_;
    /**
     * <code>uint32 person_info_timestamp = 1;</code>
     */
    @Override
    public int getPersonInfoTimestamp() {
      return personInfoTimestamp_;
    }

    public static final int DEVICE_INFO_VERSION_FIELD_NUMBER = 2;
    private int deviceInfoVersion_;
    /**
     * <code>uint32 device_info_version = 2;</code>
     */
    @Override
    public int getDeviceInfoVersion() {
      return deviceInfoVersion_;
    }

    public static final int USER_INFO_FIELD_NUMBER = 3;
    /**
     * Unset sub-messages stay null here. Readers are expected to substitute the default
     * instance rather than expose null.
     */
    private DeviceCommon.CommonSettingsPush userInfo_;
    /**
     * <code>.EP.CommonSettingsPush user_info = 3;</code>
     */
    @Override
    public boolean hasUserInfo() {
      return userInfo_ != null;
    }
    /**
     * <code>.EP.CommonSettingsPush user_info = 3;</code>
     */
    @Override
    public DeviceCommon.CommonSettingsPush getUserInfo() {
      return userInfo_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : userInfo_;
    }
    /**
     * <code>.EP.CommonSettingsPush user_info = 3;</code>
     */
    @Override
    public DeviceCommon.CommonSettingsPushOrBuilder getUserInfoOrBuilder() {
      return getUserInfo();
    }

    public static final int SPORT_TARGET_FIELD_NUMBER = 4;
    private DeviceCommon.CommonSettingsPush sportTarget_;
    /**
     * <code>.EP.CommonSettingsPush sport_target = 4;</code>
     */
    @Override
    public boolean hasSportTarget() {
      return sportTarget_ != null;
    }
    /**
     * <code>.EP.CommonSettingsPush sport_target = 4;</code>
     */
    @Override
    public DeviceCommon.CommonSettingsPush getSportTarget() {
      return sportTarget_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : sportTarget_;
    }
    /**
     * <code>.EP.CommonSettingsPush sport_target = 4;</code>
     */
    @Override
    public DeviceCommon.CommonSettingsPushOrBuilder getSportTargetOrBuilder() {
      return getSportTarget();
    }

    public static final int HR_LOW_HIGH_FIELD_NUMBER = 5;
    private DeviceCommon.CommonSettingsPush hrLowHigh_;
    /**
     * <code>.EP.CommonSettingsPush hr_low_high = 5;</code>
     */
    @Override
    public boolean hasHrLowHigh() {
      return hrLowHigh_ != null;
    }
    /**
     * <code>.EP.CommonSettingsPush hr_low_high = 5;</code>
     */
    @Override
    public DeviceCommon.CommonSettingsPush getHrLowHigh() {
      return hrLowHigh_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : hrLowHigh_;
    }
    /**
     * <code>.EP.CommonSettingsPush hr_low_high = 5;</code>
     */
    @Override
    public DeviceCommon.CommonSettingsPushOrBuilder getHrLowHighOrBuilder() {
      return getHrLowHigh();
    }

    public static final int SET_LAP_FIELD_NUMBER = 6;
    private DeviceCommon.CommonSettingsPush setLap_;
    /**
     * <code>.EP.CommonSettingsPush set_lap = 6;</code>
     */
    @Override
    public boolean hasSetLap() {
      return setLap_ != null;
    }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getSetLap() {
            // This never returns null. An unset field gives the shared default instance, so use
            // hasSetLap to tell "unset" apart from "set to defaults".
            return setLap_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : setLap_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getSetLapOrBuilder() {
            return getSetLap();
        }

    public static final int VIRTUAL_RABBIT_FIELD_NUMBER = 7;
    private DeviceCommon.CommonSettingsPush virtualRabbit_;
         @java.lang.Override
        public boolean hasVirtualRabbit() {
            // Presence of a message field is simply a non-null reference. No separate bit field is
            // kept for it.
            return virtualRabbit_ != null;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getVirtualRabbit() {
            // This reads the same null field that hasVirtualRabbit checks, so the two methods
            // always agree.
            return virtualRabbit_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : virtualRabbit_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getVirtualRabbitOrBuilder() {
            return getVirtualRabbit();
        }

    public static final int AUTO_PAGE_FIELD_NUMBER = 8;
    private DeviceCommon.CommonSettingsPush autoPage_;
         @java.lang.Override
        public boolean hasAutoPage() {
            return autoPage_ != null;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getAutoPage() {
            return autoPage_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : autoPage_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getAutoPageOrBuilder() {
            return getAutoPage();
        }

    public static final int DO_NOT_DISTURB_FIELD_NUMBER = 9;
    private DeviceCommon.CommonSettingsPush doNotDisturb_;
         @java.lang.Override
        public boolean hasDoNotDisturb() {
            return doNotDisturb_ != null;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getDoNotDisturb() {
            return doNotDisturb_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : doNotDisturb_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getDoNotDisturbOrBuilder() {
            return getDoNotDisturb();
        }

    public static final int NIGHT_SPORT_FIELD_NUMBER = 10;
    /**
     * On the message, null in any of these fields means the setting is unset.
     */
    private DeviceCommon.CommonSettingsPush nightSport_;
         @java.lang.Override
        public boolean hasNightSport() {
            return nightSport_ != null;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getNightSport() {
            return nightSport_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : nightSport_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getNightSportOrBuilder() {
            return getNightSport();
        }

    public static final int BTN_VOICE_FIELD_NUMBER = 11;
    private DeviceCommon.CommonSettingsPush btnVoice_;
         @java.lang.Override
        public boolean hasBtnVoice() {
            return btnVoice_ != null;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getBtnVoice() {
            return btnVoice_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : btnVoice_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getBtnVoiceOrBuilder() {
            return getBtnVoice();
        }

    public static final int HAND_SWITCH_FIELD_NUMBER = 12;
    private DeviceCommon.CommonSettingsPush handSwitch_;
         @java.lang.Override
        public boolean hasHandSwitch() {
            return handSwitch_ != null;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getHandSwitch() {
            return handSwitch_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : handSwitch_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getHandSwitchOrBuilder() {
            return getHandSwitch();
        }

    public static final int POWER_SAVING_FIELD_NUMBER = 13;
    private DeviceCommon.CommonSettingsPush powerSaving_;
         @java.lang.Override
        public boolean hasPowerSaving() {
            return powerSaving_ != null;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getPowerSaving() {
            return powerSaving_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : powerSaving_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getPowerSavingOrBuilder() {
            return getPowerSaving();
        }

    public static final int LOCK_SCREEN_FIELD_NUMBER = 14;
    private DeviceCommon.CommonSettingsPush lockScreen_;
         @java.lang.Override
        public boolean hasLockScreen() {
            return lockScreen_ != null;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getLockScreen() {
            return lockScreen_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : lockScreen_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getLockScreenOrBuilder() {
            return getLockScreen();
        }

    public static final int ALARM_LIST_FIELD_NUMBER = 15;
    private Settings.AlarmPush alarmList_;
         @java.lang.Override
        public boolean hasAlarmList() {
            return alarmList_ != null;
        }
        @java.lang.Override
        public Settings.AlarmPush getAlarmList() {
            return alarmList_ == null ? Settings.AlarmPush.getDefaultInstance() : alarmList_;
        }
        @java.lang.Override
        public Settings.AlarmPushOrBuilder getAlarmListOrBuilder() {
            return getAlarmList();
        }

    public static final int TEMP_UNIT_FIELD_NUMBER = 16;
    private DeviceCommon.CommonSettingsPush tempUnit_;
         @java.lang.Override
        public boolean hasTempUnit() {
            return tempUnit_ != null;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPush getTempUnit() {
            return tempUnit_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : tempUnit_;
        }
        @java.lang.Override
        public DeviceCommon.CommonSettingsPushOrBuilder getTempUnitOrBuilder() {
            return getTempUnit();
        }

        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Scalar fields are written only when they are not 0, as proto3 does. A timestamp of 0
            // and a missing timestamp give the same bytes, and both read back as 0.
            if (personInfoTimestamp_ != 0) {
                output.writeUInt32(1, personInfoTimestamp_);
            }
            if (deviceInfoVersion_ != 0) {
                output.writeUInt32(2, deviceInfoVersion_);
            }
            // Presence is tested on the field and not on the getter. The getter replaces null with
            // the default instance, so testing it would write an empty field 3 even when none was
            // set.
            if (userInfo_ != null) {
                output.writeMessage(3, getUserInfo());
            }
            if (sportTarget_ != null) {
                output.writeMessage(4, getSportTarget());
            }
            if (hrLowHigh_ != null) {
                output.writeMessage(5, getHrLowHigh());
            }
            if (setLap_ != null) {
                output.writeMessage(6, getSetLap());
            }
            if (virtualRabbit_ != null) {
                output.writeMessage(7, getVirtualRabbit());
            }
            if (autoPage_ != null) {
                output.writeMessage(8, getAutoPage());
            }
            if (doNotDisturb_ != null) {
                output.writeMessage(9, getDoNotDisturb());
            }
            if (nightSport_ != null) {
                output.writeMessage(10, getNightSport());
            }
            if (btnVoice_ != null) {
                output.writeMessage(11, getBtnVoice());
            }
            if (handSwitch_ != null) {
                output.writeMessage(12, getHandSwitch());
            }
            if (powerSaving_ != null) {
                output.writeMessage(13, getPowerSaving());
            }
            if (lockScreen_ != null) {
                output.writeMessage(14, getLockScreen());
            }
            if (alarmList_ != null) {
                output.writeMessage(15, getAlarmList());
            }
            if (tempUnit_ != null) {
                output.writeMessage(16, getTempUnit());
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            // memoizedSize starts at -1 and holds the size once computed. The message is never
            // changed after it is built, so the cached value stays correct. The fields counted
            // here must match the fields that writeTo writes. If they differ, the length prefix
            // that callers write before this message will not match the bytes that follow.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (personInfoTimestamp_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(1, personInfoTimestamp_);
            }
            if (deviceInfoVersion_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(2, deviceInfoVersion_);
            }
            if (userInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getUserInfo());
            }
            if (sportTarget_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(4, getSportTarget());
            }
            if (hrLowHigh_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(5, getHrLowHigh());
            }
            if (setLap_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(6, getSetLap());
            }
            if (virtualRabbit_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(7, getVirtualRabbit());
            }
            if (autoPage_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(8, getAutoPage());
            }
            if (doNotDisturb_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(9, getDoNotDisturb());
            }
            if (nightSport_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(10, getNightSport());
            }
            if (btnVoice_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(11, getBtnVoice());
            }
            if (handSwitch_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(12, getHandSwitch());
            }
            if (powerSaving_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(13, getPowerSaving());
            }
            if (lockScreen_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(14, getLockScreen());
            }
            if (alarmList_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(15, getAlarmList());
            }
            if (tempUnit_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(16, getTempUnit());
            }
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Any object that is not a DeviceConfigPush is handed to the base class equals, which
            // decides the result.
            if (!(obj instanceof DeviceConfigPush)) {
                return super.equals(obj);
            }
            DeviceConfigPush other = (DeviceConfigPush) obj;

            boolean result = true;
            // Scalars are compared by value only. For message fields, presence is compared first
            // and the contents only when both sides have the field. So an unset field is not equal
            // to a field set to an empty message, even though both getters return equal default
            // instances.
            result = result && (getPersonInfoTimestamp()
                    == other.getPersonInfoTimestamp());
            result = result && (getDeviceInfoVersion()
                    == other.getDeviceInfoVersion());
            result = result && (hasUserInfo() == other.hasUserInfo());
            if (hasUserInfo()) {
                result = result && getUserInfo()
                        .equals(other.getUserInfo());
            }
            result = result && (hasSportTarget() == other.hasSportTarget());
            if (hasSportTarget()) {
                result = result && getSportTarget()
                        .equals(other.getSportTarget());
            }
            result = result && (hasHrLowHigh() == other.hasHrLowHigh());
            if (hasHrLowHigh()) {
                result = result && getHrLowHigh()
                        .equals(other.getHrLowHigh());
            }
            result = result && (hasSetLap() == other.hasSetLap());
            if (hasSetLap()) {
                result = result && getSetLap()
                        .equals(other.getSetLap());
            }
            result = result && (hasVirtualRabbit() == other.hasVirtualRabbit());
            if (hasVirtualRabbit()) {
                result = result && getVirtualRabbit()
                        .equals(other.getVirtualRabbit());
            }
            result = result && (hasAutoPage() == other.hasAutoPage());
            if (hasAutoPage()) {
                result = result && getAutoPage()
                        .equals(other.getAutoPage());
            }
            result = result && (hasDoNotDisturb() == other.hasDoNotDisturb());
            if (hasDoNotDisturb()) {
                result = result && getDoNotDisturb()
                        .equals(other.getDoNotDisturb());
            }
            result = result && (hasNightSport() == other.hasNightSport());
            if (hasNightSport()) {
                result = result && getNightSport()
                        .equals(other.getNightSport());
            }
            result = result && (hasBtnVoice() == other.hasBtnVoice());
            if (hasBtnVoice()) {
                result = result && getBtnVoice()
                        .equals(other.getBtnVoice());
            }
            result = result && (hasHandSwitch() == other.hasHandSwitch());
            if (hasHandSwitch()) {
                result = result && getHandSwitch()
                        .equals(other.getHandSwitch());
            }
            result = result && (hasPowerSaving() == other.hasPowerSaving());
            if (hasPowerSaving()) {
                result = result && getPowerSaving()
                        .equals(other.getPowerSaving());
            }
            result = result && (hasLockScreen() == other.hasLockScreen());
            if (hasLockScreen()) {
                result = result && getLockScreen()
                        .equals(other.getLockScreen());
            }
            result = result && (hasAlarmList() == other.hasAlarmList());
            if (hasAlarmList()) {
                result = result && getAlarmList()
                        .equals(other.getAlarmList());
            }
            result = result && (hasTempUnit() == other.hasTempUnit());
            if (hasTempUnit()) {
                result = result && getTempUnit()
                        .equals(other.getTempUnit());
            }
            return result;
        }

        @java.lang.Override
        public int hashCode() {
            // A cached hash of 0 means "not computed yet". A message whose real hash is 0 is
            // therefore hashed again on every call, but the answer is still correct.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field adds 37*hash plus its field number, then 53*hash plus its value. This
            // keeps equal values in different fields from cancelling out. The two scalar fields
            // are always mixed in, even when 0. Message fields are mixed in only when present,
            // which matches how equals tests presence.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getPersonInfoTimestamp();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getDeviceInfoVersion();
            if (hasUserInfo()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getUserInfo().hashCode();
            }
            if (hasSportTarget()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getSportTarget().hashCode();
            }
            if (hasHrLowHigh()) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + getHrLowHigh().hashCode();
            }
            if (hasSetLap()) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + getSetLap().hashCode();
            }
            if (hasVirtualRabbit()) {
                hash = (37 * hash) + 7;
                hash = (53 * hash) + getVirtualRabbit().hashCode();
            }
            if (hasAutoPage()) {
                hash = (37 * hash) + 8;
                hash = (53 * hash) + getAutoPage().hashCode();
            }
            if (hasDoNotDisturb()) {
                hash = (37 * hash) + 9;
                hash = (53 * hash) + getDoNotDisturb().hashCode();
            }
            if (hasNightSport()) {
                hash = (37 * hash) + 10;
                hash = (53 * hash) + getNightSport().hashCode();
            }
            if (hasBtnVoice()) {
                hash = (37 * hash) + 11;
                hash = (53 * hash) + getBtnVoice().hashCode();
            }
            if (hasHandSwitch()) {
                hash = (37 * hash) + 12;
                hash = (53 * hash) + getHandSwitch().hashCode();
            }
            if (hasPowerSaving()) {
                hash = (37 * hash) + 13;
                hash = (53 * hash) + getPowerSaving().hashCode();
            }
            if (hasLockScreen()) {
                hash = (37 * hash) + 14;
                hash = (53 * hash) + getLockScreen().hashCode();
            }
            if (hasAlarmList()) {
                hash = (37 * hash) + 15;
                hash = (53 * hash) + getAlarmList().hashCode();
            }
            if (hasTempUnit()) {
                hash = (37 * hash) + 16;
                hash = (53 * hash) + getTempUnit().hashCode();
            }
            // Unknown fields read from the wire are part of the hash, so two messages that differ
            // only in unknown fields usually hash differently.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Malformed bytes throw InvalidProtocolBufferException. Empty input is valid and gives a
         * message with every field unset.
         */
        public static DeviceConfigPush parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static DeviceConfigPush parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static DeviceConfigPush parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static DeviceConfigPush parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream versions pass read errors through as IOException, separate from parse errors.
         */
        public static DeviceConfigPush parseFrom(InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static DeviceConfigPush parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * This reads a varint length prefix and then exactly that many bytes. That allows several
         * messages to be read one after another from one stream. If the stream is already at its
         * end, it returns null instead of throwing.
         */
        public static DeviceConfigPush parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static DeviceConfigPush parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static DeviceConfigPush parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static DeviceConfigPush parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Same as newBuilder(), so every new builder starts empty.
         */
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * The prototype is merged into an empty builder. Later changes to the builder do not
         * affect the prototype.
         */
        public static Builder newBuilder(DeviceConfigPush prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * The default instance has nothing to copy, so it gets a fresh builder and the merge is
         * skipped. Any other message is merged field by field into a new builder.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * The parent builder is told when this nested builder changes, so a containing builder can
         * mark itself dirty.
         */
        @java.lang.Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * This is the same instance every time. It is never null.
         */
        public static DeviceConfigPush getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DeviceConfigPush> parser() {
            return PARSER;
        }

        @java.lang.Override
        public Parser<DeviceConfigPush> getParserForType() {
            return PARSER;
        }

        @java.lang.Override
        public DeviceConfigPush getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
        /**
         * Mutable counterpart of DeviceConfigPush. It keeps the same field numbers and presence
         * rules. Each message field is held either directly in its plain field or, once
         * requested, through its SingleFieldBuilderV3, never both at once.
         * Each sub-message field has the same set of accessors: has, get, set (from a value or
         * from a builder), merge, clear, getBuilder, getOrBuilder and a private field-builder
         * factory.
         * Each sub-message field has two storage modes: a plain reference (the x_ field), or a
         * SingleFieldBuilderV3 (the xBuilder_ field) once a nested builder has been requested.
         * Only one of the pair holds the value at any time, and every accessor first checks which
         * mode is active.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DeviceConfigPushOrBuilder {

            private int personInfoTimestamp_;

            private int deviceInfoVersion_;

            /**
             * Each sub-message below is kept in exactly one of two places: the plain field, or its
             * SingleFieldBuilderV3 once one exists. Every accessor checks the field builder first
             * and only uses the plain field while the field builder is null.
             */
            private DeviceCommon.CommonSettingsPush userInfo_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> userInfoBuilder_;

            private DeviceCommon.CommonSettingsPush sportTarget_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> sportTargetBuilder_;

            private DeviceCommon.CommonSettingsPush hrLowHigh_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> hrLowHighBuilder_;

            private DeviceCommon.CommonSettingsPush setLap_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> setLapBuilder_;

            private DeviceCommon.CommonSettingsPush virtualRabbit_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> virtualRabbitBuilder_;

            private DeviceCommon.CommonSettingsPush autoPage_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> autoPageBuilder_;

            private DeviceCommon.CommonSettingsPush doNotDisturb_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> doNotDisturbBuilder_;

            /**
             * Plain-mode storage; null means unset. It is reset to null as soon as
             * nightSportBuilder_ is created, so it must not be read directly while that builder
             * exists.
             */
            private DeviceCommon.CommonSettingsPush nightSport_ = null;
            /**
             * Created on demand by getNightSportFieldBuilder. Once non-null it owns the value, and
             * only clearNightSport drops it again.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> nightSportBuilder_;

            private DeviceCommon.CommonSettingsPush btnVoice_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> btnVoiceBuilder_;

            private DeviceCommon.CommonSettingsPush handSwitch_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> handSwitchBuilder_;

            private DeviceCommon.CommonSettingsPush powerSaving_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> powerSavingBuilder_;

            private DeviceCommon.CommonSettingsPush lockScreen_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> lockScreenBuilder_;

            /**
             * This field holds a Settings.AlarmPush message rather than a CommonSettingsPush. The
             * two-mode storage rules are the same as for the other fields.
             */
            private Settings.AlarmPush alarmList_ = null;
            /**
             * Holds the nested builder for alarmList, field 15, once one is asked for.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    Settings.AlarmPush, Settings.AlarmPush.Builder, Settings.AlarmPushOrBuilder> alarmListBuilder_;

            private DeviceCommon.CommonSettingsPush tempUnit_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> tempUnitBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return DeviceInfo.internal_static_EP_DeviceConfigPush_descriptor;
            }

            /**
             * Reflection accessors are bound lazily on first use and shared by the message and
             * builder classes.
             */
            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return DeviceInfo.internal_static_EP_DeviceConfigPush_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(DeviceInfo.DeviceConfigPush.class,
                                DeviceInfo.DeviceConfigPush.Builder.class);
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
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                personInfoTimestamp_ = 0;
                deviceInfoVersion_ = 0;
                // When a field builder exists it is dropped, not cleared. A builder handed out
                // earlier by getUserInfoBuilder no longer affects this message, and the next call
                // creates a fresh one.
                if (userInfoBuilder_ == null) {
                    userInfo_ = null;
                } else {
                    userInfo_ = null;
                    userInfoBuilder_ = null;
                }
                if (sportTargetBuilder_ == null) {
                    sportTarget_ = null;
                } else {
                    sportTarget_ = null;
                    sportTargetBuilder_ = null;
                }
                if (hrLowHighBuilder_ == null) {
                    hrLowHigh_ = null;
                } else {
                    hrLowHigh_ = null;
                    hrLowHighBuilder_ = null;
                }
                if (setLapBuilder_ == null) {
                    setLap_ = null;
                } else {
                    setLap_ = null;
                    setLapBuilder_ = null;
                }
                if (virtualRabbitBuilder_ == null) {
                    virtualRabbit_ = null;
                } else {
                    virtualRabbit_ = null;
                    virtualRabbitBuilder_ = null;
                }
                if (autoPageBuilder_ == null) {
                    autoPage_ = null;
                } else {
                    autoPage_ = null;
                    autoPageBuilder_ = null;
                }
                if (doNotDisturbBuilder_ == null) {
                    doNotDisturb_ = null;
                } else {
                    doNotDisturb_ = null;
                    doNotDisturbBuilder_ = null;
                }
                if (nightSportBuilder_ == null) {
                    nightSport_ = null;
                } else {
                    nightSport_ = null;
                    nightSportBuilder_ = null;
                }
                if (btnVoiceBuilder_ == null) {
                    btnVoice_ = null;
                } else {
                    btnVoice_ = null;
                    btnVoiceBuilder_ = null;
                }
                if (handSwitchBuilder_ == null) {
                    handSwitch_ = null;
                } else {
                    handSwitch_ = null;
                    handSwitchBuilder_ = null;
                }
                if (powerSavingBuilder_ == null) {
                    powerSaving_ = null;
                } else {
                    powerSaving_ = null;
                    powerSavingBuilder_ = null;
                }
                if (lockScreenBuilder_ == null) {
                    lockScreen_ = null;
                } else {
                    lockScreen_ = null;
                    lockScreenBuilder_ = null;
                }
                if (alarmListBuilder_ == null) {
                    alarmList_ = null;
                } else {
                    alarmList_ = null;
                    alarmListBuilder_ = null;
                }
                if (tempUnitBuilder_ == null) {
                    tempUnit_ = null;
                } else {
                    tempUnit_ = null;
                    tempUnitBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return DeviceInfo.internal_static_EP_DeviceConfigPush_descriptor;
            }

            @Override
            public DeviceConfigPush getDefaultInstanceForType() {
                return DeviceConfigPush.getDefaultInstance();
            }

            /**
             * Unlike buildPartial, this refuses to return a message that is missing required
             * fields and throws instead.
             */
            @Override
            public DeviceConfigPush build() {
                DeviceConfigPush result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public DeviceConfigPush buildPartial() {
                DeviceConfigPush result = new DeviceConfigPush(this);
                result.personInfoTimestamp_ = personInfoTimestamp_;
                result.deviceInfoVersion_ = deviceInfoVersion_;
                // Reads the value from wherever it currently lives: the field builder if one was
                // created, otherwise the plain field. A null here stays null in the result, and
                // the message's getter presents that as the default instance.
                if (userInfoBuilder_ == null) {
                    result.userInfo_ = userInfo_;
                } else {
                    result.userInfo_ = userInfoBuilder_.build();
                }
                if (sportTargetBuilder_ == null) {
                    result.sportTarget_ = sportTarget_;
                } else {
                    result.sportTarget_ = sportTargetBuilder_.build();
                }
                if (hrLowHighBuilder_ == null) {
                    result.hrLowHigh_ = hrLowHigh_;
                } else {
                    result.hrLowHigh_ = hrLowHighBuilder_.build();
                }
                if (setLapBuilder_ == null) {
                    result.setLap_ = setLap_;
                } else {
                    result.setLap_ = setLapBuilder_.build();
                }
                if (virtualRabbitBuilder_ == null) {
                    result.virtualRabbit_ = virtualRabbit_;
                } else {
                    result.virtualRabbit_ = virtualRabbitBuilder_.build();
                }
                if (autoPageBuilder_ == null) {
                    result.autoPage_ = autoPage_;
                } else {
                    result.autoPage_ = autoPageBuilder_.build();
                }
                if (doNotDisturbBuilder_ == null) {
                    result.doNotDisturb_ = doNotDisturb_;
                } else {
                    result.doNotDisturb_ = doNotDisturbBuilder_.build();
                }
                if (nightSportBuilder_ == null) {
                    result.nightSport_ = nightSport_;
                } else {
                    result.nightSport_ = nightSportBuilder_.build();
                }
                if (btnVoiceBuilder_ == null) {
                    result.btnVoice_ = btnVoice_;
                } else {
                    result.btnVoice_ = btnVoiceBuilder_.build();
                }
                if (handSwitchBuilder_ == null) {
                    result.handSwitch_ = handSwitch_;
                } else {
                    result.handSwitch_ = handSwitchBuilder_.build();
                }
                if (powerSavingBuilder_ == null) {
                    result.powerSaving_ = powerSaving_;
                } else {
                    result.powerSaving_ = powerSavingBuilder_.build();
                }
                if (lockScreenBuilder_ == null) {
                    result.lockScreen_ = lockScreen_;
                } else {
                    result.lockScreen_ = lockScreenBuilder_.build();
                }
                if (alarmListBuilder_ == null) {
                    result.alarmList_ = alarmList_;
                } else {
                    result.alarmList_ = alarmListBuilder_.build();
                }
                if (tempUnitBuilder_ == null) {
                    result.tempUnit_ = tempUnit_;
                } else {
                    result.tempUnit_ = tempUnitBuilder_.build();
                }
                // Marks the builder as built, so later changes are reported again to a parent
                // builder if there is one.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // The cast is safe because super.clone() returns an instance of this same class.
                return (DeviceConfigPush.Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, java.lang.Object value) {
                return (DeviceConfigPush.Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (DeviceConfigPush.Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (DeviceConfigPush.Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field, int index, Object value) {
                return (DeviceConfigPush.Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field, java.lang.Object value) {
                return (DeviceConfigPush.Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A message of the same type takes the typed path below. Any other Message falls
                // back to the library's descriptor-based merge.
                if (other instanceof DeviceConfigPush) {
                    return mergeFrom((DeviceConfigPush) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DeviceInfo.DeviceConfigPush other) {
                // Identity check against the shared default instance. Merging it would change
                // nothing, so onChanged is skipped as well.
                if (other == DeviceConfigPush.getDefaultInstance()) {
                    return this;
                }
                // Scalars have no presence, so zero means unset. A zero in other never overwrites
                // a value here. For example, a timestamp of 5 here merged with 0 stays 5, while 0
                // here merged with 7 becomes 7.
                if (other.getPersonInfoTimestamp() != 0) {
                    setPersonInfoTimestamp(other.getPersonInfoTimestamp());
                }
                if (other.getDeviceInfoVersion() != 0) {
                    setDeviceInfoVersion(other.getDeviceInfoVersion());
                }
                // Message fields are merged field by field, not replaced, and only when other
                // actually carries them.
                if (other.hasUserInfo()) {
                    mergeUserInfo(other.getUserInfo());
                }
                if (other.hasSportTarget()) {
                    mergeSportTarget(other.getSportTarget());
                }
                if (other.hasHrLowHigh()) {
                    mergeHrLowHigh(other.getHrLowHigh());
                }
                if (other.hasSetLap()) {
                    mergeSetLap(other.getSetLap());
                }
                if (other.hasVirtualRabbit()) {
                    mergeVirtualRabbit(other.getVirtualRabbit());
                }
                if (other.hasAutoPage()) {
                    mergeAutoPage(other.getAutoPage());
                }
                if (other.hasDoNotDisturb()) {
                    mergeDoNotDisturb(other.getDoNotDisturb());
                }
                if (other.hasNightSport()) {
                    mergeNightSport(other.getNightSport());
                }
                if (other.hasBtnVoice()) {
                    mergeBtnVoice(other.getBtnVoice());
                }
                if (other.hasHandSwitch()) {
                    mergeHandSwitch(other.getHandSwitch());
                }
                if (other.hasPowerSaving()) {
                    mergePowerSaving(other.getPowerSaving());
                }
                if (other.hasLockScreen()) {
                    mergeLockScreen(other.getLockScreen());
                }
                if (other.hasAlarmList()) {
                    mergeAlarmList(other.getAlarmList());
                }
                if (other.hasTempUnit()) {
                    mergeTempUnit(other.getTempUnit());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Starts as null, so a failure that yields no unfinished message merges nothing.
                DeviceConfigPush parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is taken from the exception before rethrowing, so
                    // the finally block below has something to merge. Without this assignment a
                    // truncated stream would discard every field read before the error.
                    parsedMessage = (DeviceConfigPush) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // Whatever was parsed before a failure is still merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @java.lang.Override
            public int getPersonInfoTimestamp() {
                return personInfoTimestamp_;
            }

            /**
             * Any int is accepted, but a value of 0 is treated as unset by mergeFrom.
             */
            public Builder setPersonInfoTimestamp(int value) {
                personInfoTimestamp_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to 0, which is the same state as never having been set.
             */
            public Builder clearPersonInfoTimestamp() {
                personInfoTimestamp_ = 0;
                onChanged();
                return this;
            }

            @java.lang.Override
            public int getDeviceInfoVersion() {
                return deviceInfoVersion_;
            }

            public Builder setDeviceInfoVersion(int value) {
                deviceInfoVersion_ = value;
                onChanged();
                return this;
            }

            public Builder clearDeviceInfoVersion() {
                deviceInfoVersion_ = 0;
                onChanged();
                return this;
            }

            @java.lang.Override
            public boolean hasUserInfo() {
                // Presence is true if either holder is set. A field builder counts as present even
                // when it holds only default values.
                return userInfoBuilder_ != null || userInfo_ != null;
            }

            @java.lang.Override
            public DeviceCommon.CommonSettingsPush getUserInfo() {
                if (userInfoBuilder_ == null) {
                    // Never returns null. An unset field reads as the default instance, so callers
                    // need hasUserInfo() to tell unset from empty.
                    return userInfo_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : userInfo_;
                }
                return userInfoBuilder_.getMessage();
            }

            public Builder setUserInfo(DeviceCommon.CommonSettingsPush value) {
                // Null is rejected right away on the direct path. On the field-builder path, the
                // field builder reports the change itself, so onChanged is not called here.
                if (userInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    userInfo_ = value;
                    onChanged();
                } else {
                    userInfoBuilder_.setMessage(value);
                }
                return this;
            }

            public Builder setUserInfo(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (userInfoBuilder_ == null) {
                    // build() on the nested builder throws if that message is missing required
                    // fields. The builder's later changes are not reflected here.
                    userInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    userInfoBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeUserInfo(DeviceCommon.CommonSettingsPush value) {
                if (userInfoBuilder_ == null) {
                    if (userInfo_ != null) {
                        // The stored message is never changed in place. A new one is built from
                        // old plus value. buildPartial is used so that merging cannot throw for
                        // unset required fields.
                        userInfo_ = DeviceCommon.CommonSettingsPush.newBuilder(userInfo_).mergeFrom(value)
                                .buildPartial();
                    } else {
                        userInfo_ = value;
                    }
                    onChanged();
                } else {
                    userInfoBuilder_.mergeFrom(value);
                }
                return this;
            }

            /**
             * Both holders are reset, so hasUserInfo() is false afterwards.
             */
            public Builder clearUserInfo() {
                if (userInfoBuilder_ == null) {
                    userInfo_ = null;
                    onChanged();
                } else {
                    userInfo_ = null;
                    userInfoBuilder_ = null;
                }
                return this;
            }

            /**
             * Asking for the nested builder counts as setting the field. After this call
             * hasUserInfo() is true even if nothing is edited, and edits made through the returned
             * builder show up in this builder.
             */
            public DeviceCommon.CommonSettingsPush.Builder getUserInfoBuilder() {
                onChanged();
                return getUserInfoFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public DeviceCommon.CommonSettingsPushOrBuilder getUserInfoOrBuilder() {
                // With a field builder present, this returns its live view instead of building a
                // message on every read.
                if (userInfoBuilder_ != null) {
                    return userInfoBuilder_.getMessageOrBuilder();
                }
                return userInfo_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : userInfo_;
            }

            /**
             * Creates the field builder on first use, seeded with the current value or the default
             * instance. From then on the builder owns the value, and userInfo_ is nulled so the
             * two never disagree. Every accessor checks userInfoBuilder_ first for this reason.
             */
            private SingleFieldBuilderV3<DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder> getUserInfoFieldBuilder() {
                if (userInfoBuilder_ == null) {
                    // isClean() tells the new field builder whether this builder already has
                    // unreported changes, so later edits are passed up to the parent correctly.
                    userInfoBuilder_ = new SingleFieldBuilderV3<>(getUserInfo(), getParentForChildren(), isClean());
                    userInfo_ = null;
                }
                return userInfoBuilder_;
            }

            @java.lang.Override
            public boolean hasSportTarget() {
                return sportTargetBuilder_ != null || sportTarget_ != null;
            }

            @java.lang.Override
            public DeviceCommon.CommonSettingsPush getSportTarget() {
                if (sportTargetBuilder_ == null) {
                    return sportTarget_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : sportTarget_;
                }
                return sportTargetBuilder_.getMessage();
            }

            /**
             * Same rules as the userInfo accessors: the direct path rejects null and marks this
             * builder changed. Once a field builder exists, the value is stored there instead.
             */
            public Builder setSportTarget(DeviceCommon.CommonSettingsPush value) {
                if (sportTargetBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    sportTarget_ = value;
                    onChanged();
                } else {
                    sportTargetBuilder_.setMessage(value);
                }
                return this;
            }
            
            public Builder setSportTarget(DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (sportTargetBuilder_ == null) {
                    // Stores a built snapshot. Later edits to builderForValue do not reach this
                    // builder.
                    sportTarget_ = builderForValue.build();
                    onChanged();
                } else {
                    sportTargetBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            
            public Builder mergeSportTarget(DeviceCommon.CommonSettingsPush value) {
                if (sportTargetBuilder_ == null) {
                    if (sportTarget_ != null) {
                        // An already present value is merged field by field into a copy;
                        // buildPartial() is used so the merged result is kept without a
                        // completeness check. Without an existing value, the argument is stored as
                        // is.
                        sportTarget_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(sportTarget_).mergeFrom(value).buildPartial();
                    } else {
                        sportTarget_ = value;
                    }
                    onChanged();
                } else {
                    sportTargetBuilder_.mergeFrom(value);
                }

                return this;
            }
            
            public Builder clearSportTarget() {
                if (sportTargetBuilder_ == null) {
                    sportTarget_ = null;
                    onChanged();
                } else {
                    // With a field builder in use, both holders are dropped so that
                    // hasSportTarget-style checks go back to false. This branch does not call
                    // onChanged().
                    sportTarget_ = null;
                    sportTargetBuilder_ = null;
                }

                return this;
            }
            
            public DeviceCommon.CommonSettingsPush.Builder getSportTargetBuilder() {
                
                // Marks the builder changed before handing out the nested builder, because the
                // caller may edit it directly and this builder would not otherwise see that edit.
                onChanged();
                return getSportTargetFieldBuilder().getBuilder();
            }

            /**
             * Never returns null. While a field builder is active it returns that builder's live
             * view; otherwise it returns the stored message or the default instance.
             */
            public DeviceCommon.CommonSettingsPushOrBuilder getSportTargetOrBuilder() {
                if (sportTargetBuilder_ != null) {
                    return sportTargetBuilder_.getMessageOrBuilder();
                } else {
                    return sportTarget_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : sportTarget_;
                }
            }
            
            /**
             * Lazily moves sportTarget from the plain field into a SingleFieldBuilderV3. It is
             * created once and reused until clearSportTarget() drops it.
             */
            private SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getSportTargetFieldBuilder() {
                if (sportTargetBuilder_ == null) {
                    // Seeded with getSportTarget(), so an unset field starts from the default
                    // instance, not null. getParentForChildren() and isClean() tie the child
                    // builder's change tracking to this builder.
                    sportTargetBuilder_ = new SingleFieldBuilderV3<>(
                            getSportTarget(),
                            getParentForChildren(),
                            isClean());
                    // Null the plain field only after getSportTarget() has been passed to the
                    // field builder. From here on the field builder is the single holder of the
                    // value; keeping both would let reads and writes go to different copies.
                    sportTarget_ = null;
                }
                return sportTargetBuilder_;
            }

            
            /**
             * True as soon as a field builder exists, even if nothing was written to it. So
             * calling getHrLowHighBuilder() alone makes hasHrLowHigh() report true.
             */
            public boolean hasHrLowHigh() {
                return hrLowHighBuilder_ != null || hrLowHigh_ != null;
            }
            
            /**
             * Never returns null: an unset field reads as the default instance. Use hasHrLowHigh()
             * to tell unset from default.
             */
            public DeviceCommon.CommonSettingsPush getHrLowHigh() {
                if (hrLowHighBuilder_ == null) {
                    return hrLowHigh_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : hrLowHigh_;
                } else {
                    return hrLowHighBuilder_.getMessage();
                }
            }
            
            public Builder setHrLowHigh(DeviceCommon.CommonSettingsPush value) {
                if (hrLowHighBuilder_ == null) {
                    // This null check covers only the path without a field builder. Once a field
                    // builder exists, the value goes straight to setMessage().
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    hrLowHigh_ = value;
                    onChanged();
                } else {
                    hrLowHighBuilder_.setMessage(value);
                }

                return this;
            }
            
            public Builder setHrLowHigh(DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (hrLowHighBuilder_ == null) {
                    hrLowHigh_ = builderForValue.build();
                    onChanged();
                } else {
                    hrLowHighBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            
            public Builder mergeHrLowHigh(DeviceCommon.CommonSettingsPush value) {
                if (hrLowHighBuilder_ == null) {
                    if (hrLowHigh_ != null) {
                        hrLowHigh_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(hrLowHigh_).mergeFrom(value).buildPartial();
                    } else {
                        hrLowHigh_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder active, the merge happens inside it, so the plain field
                    // stays null.
                    hrLowHighBuilder_.mergeFrom(value);
                }

                return this;
            }
            
            public Builder clearHrLowHigh() {
                if (hrLowHighBuilder_ == null) {
                    hrLowHigh_ = null;
                    onChanged();
                } else {
                    hrLowHigh_ = null;
                    hrLowHighBuilder_ = null;
                }

                return this;
            }
            
            public DeviceCommon.CommonSettingsPush.Builder getHrLowHighBuilder() {
                
                // Marked changed before the nested builder is returned, because the caller may
                // edit it directly.
                onChanged();
                return getHrLowHighFieldBuilder().getBuilder();
            }

            public DeviceCommon.CommonSettingsPushOrBuilder getHrLowHighOrBuilder() {
                if (hrLowHighBuilder_ != null) {
                    return hrLowHighBuilder_.getMessageOrBuilder();
                } else {
                    return hrLowHigh_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : hrLowHigh_;
                }
            }
            
            private SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getHrLowHighFieldBuilder() {
                if (hrLowHighBuilder_ == null) {
                    hrLowHighBuilder_ = new SingleFieldBuilderV3<>(
                            getHrLowHigh(),
                            getParentForChildren(),
                            isClean());
                    // Same handover as for sportTarget: the plain field is cleared only after its
                    // value has seeded the field builder.
                    hrLowHigh_ = null;
                }
                return hrLowHighBuilder_;
            }

            
            /**
             * Like hasHrLowHigh(), this is true once getSetLapBuilder() has created a field
             * builder.
             */
            public boolean hasSetLap() {
                return setLapBuilder_ != null || setLap_ != null;
            }
            
            public DeviceCommon.CommonSettingsPush getSetLap() {
                if (setLapBuilder_ == null) {
                    return setLap_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : setLap_;
                } else {
                    return setLapBuilder_.getMessage();
                }
            }
            
            public Builder setSetLap(DeviceCommon.CommonSettingsPush value) {
                if (setLapBuilder_ == null) {
                    // Null rejected only while no field builder exists.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    setLap_ = value;
                    onChanged();
                } else {
                    setLapBuilder_.setMessage(value);
                }

                return this;
            }
            
            public Builder setSetLap(DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (setLapBuilder_ == null) {
                    setLap_ = builderForValue.build();
                    onChanged();
                } else {
                    setLapBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            
            public Builder mergeSetLap(DeviceCommon.CommonSettingsPush value) {
                if (setLapBuilder_ == null) {
                    if (setLap_ != null) {
                        // Existing value is merged into a copy; without an existing value the
                        // argument is stored directly.
                        setLap_ = DeviceCommon.CommonSettingsPush.newBuilder(setLap_).mergeFrom(value).buildPartial();
                    } else {
                        setLap_ = value;
                    }
                    onChanged();
                } else {
                    setLapBuilder_.mergeFrom(value);
                }

                return this;
            }
            
            public Builder clearSetLap() {
                if (setLapBuilder_ == null) {
                    setLap_ = null;
                    onChanged();
                } else {
                    setLap_ = null;
                    setLapBuilder_ = null;
                }

                return this;
            }
            
            public DeviceCommon.CommonSettingsPush.Builder getSetLapBuilder() {
                
                onChanged();
                return getSetLapFieldBuilder().getBuilder();
            }

            public DeviceCommon.CommonSettingsPushOrBuilder getSetLapOrBuilder() {
                if (setLapBuilder_ != null) {
                    return setLapBuilder_.getMessageOrBuilder();
                } else {
                    return setLap_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : setLap_;
                }
            }
            
            private SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getSetLapFieldBuilder() {
                if (setLapBuilder_ == null) {
                    setLapBuilder_ = new SingleFieldBuilderV3<>(
                            getSetLap(),
                            getParentForChildren(),
                            isClean());
                    // Field builder now owns setLap; the plain copy must stay null while it
                    // exists.
                    setLap_ = null;
                }
                return setLapBuilder_;
            }

            
            public boolean hasVirtualRabbit() {
                // Also true after getVirtualRabbitBuilder() alone, since that creates a field
                // builder.
                return virtualRabbitBuilder_ != null || virtualRabbit_ != null;
            }
            
            public DeviceCommon.CommonSettingsPush getVirtualRabbit() {
                if (virtualRabbitBuilder_ == null) {
                    return virtualRabbit_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : virtualRabbit_;
                } else {
                    return virtualRabbitBuilder_.getMessage();
                }
            }
            
            public Builder setVirtualRabbit(DeviceCommon.CommonSettingsPush value) {
                if (virtualRabbitBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    virtualRabbit_ = value;
                    onChanged();
                } else {
                    virtualRabbitBuilder_.setMessage(value);
                }

                return this;
            }
            
            public Builder setVirtualRabbit(DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (virtualRabbitBuilder_ == null) {
                    virtualRabbit_ = builderForValue.build();
                    onChanged();
                } else {
                    virtualRabbitBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            
            public Builder mergeVirtualRabbit(DeviceCommon.CommonSettingsPush value) {
                if (virtualRabbitBuilder_ == null) {
                    if (virtualRabbit_ != null) {
                        virtualRabbit_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(virtualRabbit_).mergeFrom(value).buildPartial();
                    } else {
                        virtualRabbit_ = value;
                    }
                    onChanged();
                } else {
                    virtualRabbitBuilder_.mergeFrom(value);
                }

                return this;
            }
            
            public Builder clearVirtualRabbit() {
                if (virtualRabbitBuilder_ == null) {
                    virtualRabbit_ = null;
                    onChanged();
                } else {
                    // Dropping the field builder returns this field to plain-field mode with no
                    // value.
                    virtualRabbit_ = null;
                    virtualRabbitBuilder_ = null;
                }

                return this;
            }
            
            public DeviceCommon.CommonSettingsPush.Builder getVirtualRabbitBuilder() {
                
                onChanged();
                return getVirtualRabbitFieldBuilder().getBuilder();
            }

            public DeviceCommon.CommonSettingsPushOrBuilder getVirtualRabbitOrBuilder() {
                if (virtualRabbitBuilder_ != null) {
                    return virtualRabbitBuilder_.getMessageOrBuilder();
                } else {
                    return virtualRabbit_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : virtualRabbit_;
                }
            }
            
            private SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getVirtualRabbitFieldBuilder() {
                if (virtualRabbitBuilder_ == null) {
                    virtualRabbitBuilder_ = new SingleFieldBuilderV3<>(
                            getVirtualRabbit(),
                            getParentForChildren(),
                            isClean());
                    // Clearing the plain field keeps a single holder for virtualRabbit.
                    virtualRabbit_ = null;
                }
                return virtualRabbitBuilder_;
            }

            
            /**
             * Also true after getAutoPageBuilder() alone, since that creates a field builder.
             */
            public boolean hasAutoPage() {
                return autoPageBuilder_ != null || autoPage_ != null;
            }
            
            public DeviceCommon.CommonSettingsPush getAutoPage() {
                if (autoPageBuilder_ == null) {
                    return autoPage_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : autoPage_;
                } else {
                    return autoPageBuilder_.getMessage();
                }
            }
            
            public Builder setAutoPage(DeviceCommon.CommonSettingsPush value) {
                if (autoPageBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    autoPage_ = value;
                    onChanged();
                } else {
                    autoPageBuilder_.setMessage(value);
                }

                return this;
            }
            
            public Builder setAutoPage(DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (autoPageBuilder_ == null) {
                    autoPage_ = builderForValue.build();
                    onChanged();
                } else {
                    autoPageBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            
            public Builder mergeAutoPage(DeviceCommon.CommonSettingsPush value) {
                if (autoPageBuilder_ == null) {
                    // Merges into a copy of the current value so the stored message is not
                    // modified in place.
                    if (autoPage_ != null) {
                        autoPage_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(autoPage_).mergeFrom(value).buildPartial();
                    } else {
                        autoPage_ = value;
                    }
                    onChanged();
                } else {
                    autoPageBuilder_.mergeFrom(value);
                }

                return this;
            }
            
            public Builder clearAutoPage() {
                if (autoPageBuilder_ == null) {
                    autoPage_ = null;
                    onChanged();
                } else {
                    autoPage_ = null;
                    autoPageBuilder_ = null;
                }

                return this;
            }
            
            public DeviceCommon.CommonSettingsPush.Builder getAutoPageBuilder() {
                
                onChanged();
                return getAutoPageFieldBuilder().getBuilder();
            }

            public DeviceCommon.CommonSettingsPushOrBuilder getAutoPageOrBuilder() {
                if (autoPageBuilder_ != null) {
                    return autoPageBuilder_.getMessageOrBuilder();
                } else {
                    return autoPage_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : autoPage_;
                }
            }
            
            private SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getAutoPageFieldBuilder() {
                if (autoPageBuilder_ == null) {
                    autoPageBuilder_ = new SingleFieldBuilderV3<>(
                            getAutoPage(),
                            getParentForChildren(),
                            isClean());
                    // After the handover, reads go through autoPageBuilder_ only.
                    autoPage_ = null;
                }
                return autoPageBuilder_;
            }

            
            /**
             * Also true after getDoNotDisturbBuilder() alone, since that creates a field builder.
             */
            public boolean hasDoNotDisturb() {
                return doNotDisturbBuilder_ != null || doNotDisturb_ != null;
            }
            
            public DeviceCommon.CommonSettingsPush getDoNotDisturb() {
                if (doNotDisturbBuilder_ == null) {
                    return doNotDisturb_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : doNotDisturb_;
                } else {
                    return doNotDisturbBuilder_.getMessage();
                }
            }
            
            public Builder setDoNotDisturb(DeviceCommon.CommonSettingsPush value) {
                if (doNotDisturbBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    doNotDisturb_ = value;
                    onChanged();
                } else {
                    doNotDisturbBuilder_.setMessage(value);
                }

                return this;
            }
            
            public Builder setDoNotDisturb(DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (doNotDisturbBuilder_ == null) {
                    doNotDisturb_ = builderForValue.build();
                    onChanged();
                } else {
                    doNotDisturbBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            
            public Builder mergeDoNotDisturb(DeviceCommon.CommonSettingsPush value) {
                if (doNotDisturbBuilder_ == null) {
                    if (doNotDisturb_ != null) {
                        doNotDisturb_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(doNotDisturb_).mergeFrom(value).buildPartial();
                    } else {
                        doNotDisturb_ = value;
                    }
                    onChanged();
                } else {
                    doNotDisturbBuilder_.mergeFrom(value);
                }

                return this;
            }
            
            public Builder clearDoNotDisturb() {
                if (doNotDisturbBuilder_ == null) {
                    doNotDisturb_ = null;
                    onChanged();
                } else {
                    // Both holders are reset, so hasDoNotDisturb() goes back to false.
                    doNotDisturb_ = null;
                    doNotDisturbBuilder_ = null;
                }

                return this;
            }
            
            public DeviceCommon.CommonSettingsPush.Builder getDoNotDisturbBuilder() {
                
                onChanged();
                return getDoNotDisturbFieldBuilder().getBuilder();
            }

            public DeviceCommon.CommonSettingsPushOrBuilder getDoNotDisturbOrBuilder() {
                if (doNotDisturbBuilder_ != null) {
                    return doNotDisturbBuilder_.getMessageOrBuilder();
                } else {
                    return doNotDisturb_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : doNotDisturb_;
                }
            }
            
            private SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getDoNotDisturbFieldBuilder() {
                if (doNotDisturbBuilder_ == null) {
                    doNotDisturbBuilder_ = new SingleFieldBuilderV3<>(
                            getDoNotDisturb(),
                            getParentForChildren(),
                            isClean());
                    // After the handover, doNotDisturb lives only in doNotDisturbBuilder_.
                    doNotDisturb_ = null;
                }
                return doNotDisturbBuilder_;
            }

            
            /**
             * True when either holder is set, including an empty field builder.
             */
            public boolean hasNightSport() {
                return nightSportBuilder_ != null || nightSport_ != null;
            }

            /**
             * Falls back to the default instance, so callers never receive null.
             */
            public DeviceCommon.CommonSettingsPush getNightSport() {
                if (nightSportBuilder_ == null) {
                    return nightSport_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : nightSport_;
                } else {
                    return nightSportBuilder_.getMessage();
                }
            }

            /**
             * <pre>
             * 夜间运动
             * </pre>
             *
             */
            public Builder setNightSport(DeviceCommon.CommonSettingsPush value) {
                // In plain mode nothing else would stop a null value. Storing null here would
                // silently mark the field unset instead of failing.
                if (nightSportBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    nightSport_ = value;
                    // Lets a parent builder that holds this builder as a nested builder mark
                    // itself changed.
                    onChanged();
                } else {
                    // In builder mode the field builder replaces its whole value and notifies the
                    // parent itself, so no onChanged call is made here.
                    nightSportBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <pre>
             * 夜间运动
             * </pre>
             *
             */
            public Builder setNightSport(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (nightSportBuilder_ == null) {
                    // build() throws if the passed builder is missing required fields, and a null
                    // builderForValue throws NullPointerException here. The field keeps the built
                    // message, so later edits to builderForValue are not seen.
                    nightSport_ = builderForValue.build();
                    onChanged();
                } else {
                    nightSportBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <pre>
             * 夜间运动
             * </pre>
             *
             */
            public Builder mergeNightSport(DeviceCommon.CommonSettingsPush value) {
                if (nightSportBuilder_ == null) {
                    if (nightSport_ != null) {
                        // Merging into an existing value goes through a temporary builder. Set
                        // scalar fields of value overwrite the current ones, repeated fields are
                        // appended and sub-messages merge recursively. buildPartial skips the
                        // required-field check, so a partially filled result can still be stored.
                        nightSport_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(nightSport_).mergeFrom(value).buildPartial();
                    } else {
                        // With nothing stored yet, merging equals setting, so value is kept as is
                        // without a copy.
                        nightSport_ = value;
                    }
                    onChanged();
                } else {
                    // The merge is applied to the nested builder in place, so a builder obtained
                    // earlier from getNightSportBuilder sees the merged fields.
                    nightSportBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <pre>
             * 夜间运动
             * </pre>
             *
             */
            public Builder clearNightSport() {
                // Both references must end up null, because presence is tested as builder != null
                // || value != null.
                if (nightSportBuilder_ == null) {
                    nightSport_ = null;
                    onChanged();
                } else {
                    nightSport_ = null;
                    // Dropping the field builder detaches any builder handed out by
                    // getNightSportBuilder. Edits made through it afterwards no longer reach this
                    // message.
                    nightSportBuilder_ = null;
                }

                return this;
            }
            /**
             * <pre>
             * 夜间运动
             * </pre>
             *
             */
            public DeviceCommon.CommonSettingsPush.Builder getNightSportBuilder() {

                // Calling this makes the field count as set even if nothing is edited afterwards,
                // since the field builder it creates counts as a value.
                onChanged();
                // The returned builder is live: edits to it change this field until the next
                // clearNightSport.
                return getNightSportFieldBuilder().getBuilder();
            }
            /**
             * <pre>
             * 夜间运动
             * </pre>
             *
             */
            @Override
            public DeviceCommon.CommonSettingsPushOrBuilder getNightSportOrBuilder() {
                // Never returns null. An unset field yields the default instance. In builder mode
                // the result is a view that follows later edits.
                if (nightSportBuilder_ != null) {
                    return nightSportBuilder_.getMessageOrBuilder();
                } else {
                    return nightSport_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : nightSport_;
                }
            }
            /**
             * <pre>
             * 夜间运动
             * </pre>
             *
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getNightSportFieldBuilder() {
                // Switches the field into builder mode on first use and does nothing on later
                // calls.
                if (nightSportBuilder_ == null) {
                    // Seeded with the current value, or the default instance when unset, so
                    // switching modes keeps the stored content. getParentForChildren links it so
                    // its edits reach this builder's parent, and isClean() passes on this
                    // builder's current changed state.
                    nightSportBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>(
                            getNightSport(),
                            getParentForChildren(),
                            isClean());
                    // Keeps the rule that only one of the pair holds the value. The getNightSport
                    // call above must run before this line, or the new builder would be seeded
                    // from an unset field.
                    nightSport_ = null;
                }
                return nightSportBuilder_;
            }

            /**
             * <pre>
             * 按键声音
             * </pre>
             *
             */
            @Override
            public boolean hasBtnVoice() {
                // The field builder counts as presence: after getBtnVoiceBuilder has been called
                // this returns true, even if the nested builder holds only default values.
                return btnVoiceBuilder_ != null || btnVoice_ != null;
            }
            /**
             * <pre>
             * 按键声音
             * </pre>
             *
             */
            @Override
            public DeviceCommon.CommonSettingsPush getBtnVoice() {
                // In builder mode the result is built from the nested builder's current state, so
                // it reflects edits made through getBtnVoiceBuilder.
                if (btnVoiceBuilder_ == null) {
                    return btnVoice_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : btnVoice_;
                } else {
                    return btnVoiceBuilder_.getMessage();
                }
            }
            /**
             * <pre>
             * 按键声音
             * </pre>
             *
             */
            public Builder setBtnVoice(DeviceCommon.CommonSettingsPush value) {
                // Same two-mode pattern as setNightSport: the explicit null check is needed only
                // in plain mode.
                if (btnVoiceBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    btnVoice_ = value;
                    onChanged();
                } else {
                    btnVoiceBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <pre>
             * 按键声音
             * </pre>
             *
             */
            public Builder setBtnVoice(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (btnVoiceBuilder_ == null) {
                    // A null builderForValue throws here, and an incomplete one makes build()
                    // throw before the field changes.
                    btnVoice_ = builderForValue.build();
                    onChanged();
                } else {
                    btnVoiceBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <pre>
             * 按键声音
             * </pre>
             *
             */
            public Builder mergeBtnVoice(DeviceCommon.CommonSettingsPush value) {
                if (btnVoiceBuilder_ == null) {
                    if (btnVoice_ != null) {
                        // Same merge rule as mergeNightSport. buildPartial lets a result without
                        // required fields be stored.
                        btnVoice_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(btnVoice_).mergeFrom(value).buildPartial();
                    } else {
                        btnVoice_ = value;
                    }
                    onChanged();
                } else {
                    btnVoiceBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <pre>
             * 按键声音
             * </pre>
             *
             */
            public Builder clearBtnVoice() {
                if (btnVoiceBuilder_ == null) {
                    btnVoice_ = null;
                    onChanged();
                } else {
                    // Both references are nulled so that hasBtnVoice turns false.
                    btnVoice_ = null;
                    btnVoiceBuilder_ = null;
                }

                return this;
            }
            /**
             * <pre>
             * 按键声音
             * </pre>
             *
             */
            public DeviceCommon.CommonSettingsPush.Builder getBtnVoiceBuilder() {

                // Marks the field as present from this call on, even if the returned builder is
                // never edited.
                onChanged();
                return getBtnVoiceFieldBuilder().getBuilder();
            }
            /**
             * <pre>
             * 按键声音
             * </pre>
             *
             */
            @Override
            public DeviceCommon.CommonSettingsPushOrBuilder getBtnVoiceOrBuilder() {
                if (btnVoiceBuilder_ != null) {
                    return btnVoiceBuilder_.getMessageOrBuilder();
                } else {
                    return btnVoice_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : btnVoice_;
                }
            }
            /**
             * <pre>
             * 按键声音
             * </pre>
             *
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getBtnVoiceFieldBuilder() {
                // Must read getBtnVoice before btnVoice_ is nulled below, or the seeded value
                // would be lost.
                if (btnVoiceBuilder_ == null) {
                    btnVoiceBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>(
                            getBtnVoice(),
                            getParentForChildren(),
                            isClean());
                    btnVoice_ = null;
                }
                return btnVoiceBuilder_;
            }

            @Override
            public boolean hasHandSwitch() {
                // True while either the nested builder or the plain value exists. Requesting
                // getHandSwitchBuilder alone is enough to make this true.
                return handSwitchBuilder_ != null || handSwitch_ != null;
            }

            @Override
            public DeviceCommon.CommonSettingsPush getHandSwitch() {
                if (handSwitchBuilder_ == null) {
                    return handSwitch_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : handSwitch_;
                } else {
                    return handSwitchBuilder_.getMessage();
                }
            }

            /**
             * Rejects null in plain mode. Without the check the field would silently become unset.
             */
            public Builder setHandSwitch(DeviceCommon.CommonSettingsPush value) {
                if (handSwitchBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    handSwitch_ = value;
                    onChanged();
                } else {
                    handSwitchBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setHandSwitch(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (handSwitchBuilder_ == null) {
                    // Stores a snapshot. Later edits to builderForValue do not change this field.
                    handSwitch_ = builderForValue.build();
                    onChanged();
                } else {
                    handSwitchBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeHandSwitch(DeviceCommon.CommonSettingsPush value) {
                if (handSwitchBuilder_ == null) {
                    if (handSwitch_ != null) {
                        // An existing value is merged field by field rather than replaced. Only an
                        // unset field takes value as is.
                        handSwitch_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(handSwitch_).mergeFrom(value).buildPartial();
                    } else {
                        handSwitch_ = value;
                    }
                    onChanged();
                } else {
                    handSwitchBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearHandSwitch() {
                if (handSwitchBuilder_ == null) {
                    handSwitch_ = null;
                    onChanged();
                } else {
                    // After this, a builder returned earlier by getHandSwitchBuilder is detached
                    // and its edits are no longer seen.
                    handSwitch_ = null;
                    handSwitchBuilder_ = null;
                }

                return this;
            }

            public DeviceCommon.CommonSettingsPush.Builder getHandSwitchBuilder() {

                // Creates the nested builder if needed, which switches the field to builder mode
                // and makes hasHandSwitch true.
                onChanged();
                return getHandSwitchFieldBuilder().getBuilder();
            }

            @Override
            public DeviceCommon.CommonSettingsPushOrBuilder getHandSwitchOrBuilder() {
                if (handSwitchBuilder_ != null) {
                    return handSwitchBuilder_.getMessageOrBuilder();
                } else {
                    return handSwitch_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : handSwitch_;
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getHandSwitchFieldBuilder() {
                // The getHandSwitch call must stay ahead of the reset of handSwitch_ below, so the
                // current value seeds the builder.
                if (handSwitchBuilder_ == null) {
                    handSwitchBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>(
                            getHandSwitch(),
                            getParentForChildren(),
                            isClean());
                    handSwitch_ = null;
                }
                return handSwitchBuilder_;
            }
            /**
             * <pre>
             * 省电模式
             * </pre>
             *
             */
            @Override
            public boolean hasPowerSaving() {
                // Presence also counts the field builder, so calling getPowerSavingBuilder alone
                // makes this true.
                return powerSavingBuilder_ != null || powerSaving_ != null;
            }
            /**
             * <pre>
             * 省电模式
             * </pre>
             *
             */
            @Override
            public DeviceCommon.CommonSettingsPush getPowerSaving() {
                if (powerSavingBuilder_ == null) {
                    return powerSaving_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : powerSaving_;
                } else {
                    return powerSavingBuilder_.getMessage();
                }
            }
            /**
             * <pre>
             * 省电模式
             * </pre>
             *
             */
            public Builder setPowerSaving(DeviceCommon.CommonSettingsPush value) {
                // Same two-mode set as the other fields. Null is refused in plain mode instead of
                // being stored as unset.
                if (powerSavingBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    powerSaving_ = value;
                    onChanged();
                } else {
                    powerSavingBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <pre>
             * 省电模式
             * </pre>
             *
             */
            public Builder setPowerSaving(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (powerSavingBuilder_ == null) {
                    powerSaving_ = builderForValue.build();
                    onChanged();
                } else {
                    powerSavingBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <pre>
             * 省电模式
             * </pre>
             *
             */
            public Builder mergePowerSaving(DeviceCommon.CommonSettingsPush value) {
                if (powerSavingBuilder_ == null) {
                    // Merges into the existing value when one is stored, otherwise keeps value as
                    // is.
                    if (powerSaving_ != null) {
                        powerSaving_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(powerSaving_).mergeFrom(value).buildPartial();
                    } else {
                        powerSaving_ = value;
                    }
                    onChanged();
                } else {
                    powerSavingBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <pre>
             * 省电模式
             * </pre>
             *
             */
            public Builder clearPowerSaving() {
                if (powerSavingBuilder_ == null) {
                    powerSaving_ = null;
                    onChanged();
                } else {
                    // Both references are nulled so that the field reads as unset and
                    // getPowerSaving returns the default instance.
                    powerSaving_ = null;
                    powerSavingBuilder_ = null;
                }

                return this;
            }
            /**
             * <pre>
             * 省电模式
             * </pre>
             *
             */
            public DeviceCommon.CommonSettingsPush.Builder getPowerSavingBuilder() {

                // Returns a live builder. The field counts as set from this call on.
                onChanged();
                return getPowerSavingFieldBuilder().getBuilder();
            }
            /**
             * <pre>
             * 省电模式
             * </pre>
             *
             */
            @Override
            public DeviceCommon.CommonSettingsPushOrBuilder getPowerSavingOrBuilder() {
                if (powerSavingBuilder_ != null) {
                    return powerSavingBuilder_.getMessageOrBuilder();
                } else {
                    return powerSaving_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : powerSaving_;
                }
            }
            /**
             * <pre>
             * 省电模式
             * </pre>
             *
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getPowerSavingFieldBuilder() {
                // Seeds the nested builder before powerSaving_ is nulled below. Swapping the two
                // steps would lose the stored value.
                if (powerSavingBuilder_ == null) {
                    powerSavingBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>(
                            getPowerSaving(),
                            getParentForChildren(),
                            isClean());
                    powerSaving_ = null;
                }
                return powerSavingBuilder_;
            }
            /**
             * <pre>
             * 锁屏
             * </pre>
             *
             */
            @Override
            public boolean hasLockScreen() {
                // True once either the plain value or the nested builder exists.
                return lockScreenBuilder_ != null || lockScreen_ != null;
            }
            /**
             * <pre>
             * 锁屏
             * </pre>
             *
             */
            @Override
            public DeviceCommon.CommonSettingsPush getLockScreen() {
                if (lockScreenBuilder_ == null) {
                    return lockScreen_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : lockScreen_;
                } else {
                    return lockScreenBuilder_.getMessage();
                }
            }
            /**
             * <pre>
             * 锁屏
             * </pre>
             *
             */
            public Builder setLockScreen(DeviceCommon.CommonSettingsPush value) {
                // Plain-mode null check. A stored null would read as unset rather than failing.
                if (lockScreenBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    lockScreen_ = value;
                    onChanged();
                } else {
                    lockScreenBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <pre>
             * 锁屏
             * </pre>
             *
             */
            public Builder setLockScreen(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (lockScreenBuilder_ == null) {
                    lockScreen_ = builderForValue.build();
                    onChanged();
                } else {
                    lockScreenBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <pre>
             * 锁屏
             * </pre>
             *
             */
            public Builder mergeLockScreen(DeviceCommon.CommonSettingsPush value) {
                if (lockScreenBuilder_ == null) {
                    // Merge keeps fields of the current value that value does not set.
                    if (lockScreen_ != null) {
                        lockScreen_ =
                                DeviceCommon.CommonSettingsPush.newBuilder(lockScreen_).mergeFrom(value).buildPartial();
                    } else {
                        lockScreen_ = value;
                    }
                    onChanged();
                } else {
                    lockScreenBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <pre>
             * 锁屏
             * </pre>
             *
             */
            public Builder clearLockScreen() {
                if (lockScreenBuilder_ == null) {
                    lockScreen_ = null;
                    onChanged();
                } else {
                    // Drops the nested builder, so builders obtained before the clear no longer
                    // affect this field.
                    lockScreen_ = null;
                    lockScreenBuilder_ = null;
                }

                return this;
            }
            /**
             * <pre>
             * 锁屏
             * </pre>
             *
             */
            public DeviceCommon.CommonSettingsPush.Builder getLockScreenBuilder() {

                // Switches the field into builder mode and marks it present.
                onChanged();
                return getLockScreenFieldBuilder().getBuilder();
            }
            /**
             * <pre>
             * 锁屏
             * </pre>
             *
             */
            @Override
            public DeviceCommon.CommonSettingsPushOrBuilder getLockScreenOrBuilder() {
                if (lockScreenBuilder_ != null) {
                    return lockScreenBuilder_.getMessageOrBuilder();
                } else {
                    return lockScreen_ == null ?
                            DeviceCommon.CommonSettingsPush.getDefaultInstance() : lockScreen_;
                }
            }
            /**
             * <pre>
             * 锁屏
             * </pre>
             *
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>
            getLockScreenFieldBuilder() {
                // Reads getLockScreen before the plain reference is nulled, so the stored value
                // survives the switch.
                if (lockScreenBuilder_ == null) {
                    lockScreenBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            DeviceCommon.CommonSettingsPush, DeviceCommon.CommonSettingsPush.Builder, DeviceCommon.CommonSettingsPushOrBuilder>(
                            getLockScreen(),
                            getParentForChildren(),
                            isClean());
                    lockScreen_ = null;
                }
                return lockScreenBuilder_;
            }
            /**
             * <pre>
             * 闹钟列表
             * </pre>
             *
             */
            @Override
            public boolean hasAlarmList() {
                // Presence includes the nested builder, so getAlarmListBuilder alone makes this
                // true.
                return alarmListBuilder_ != null || alarmList_ != null;
            }
            /**
             * <pre>
             * 闹钟列表
             * </pre>
             *
             */
            @Override
            public Settings.AlarmPush getAlarmList() {
                if (alarmListBuilder_ == null) {
                    // Never null: an unset field returns the AlarmPush default instance.
                    return alarmList_ == null ? Settings.AlarmPush.getDefaultInstance() : alarmList_;
                } else {
                    return alarmListBuilder_.getMessage();
                }
            }
            /**
             * <pre>
             * 闹钟列表
             * </pre>
             *
             */
            public Builder setAlarmList(Settings.AlarmPush value) {
                // Plain-mode null check. Without it a null would store as unset.
                if (alarmListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    alarmList_ = value;
                    onChanged();
                } else {
                    alarmListBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <pre>
             * 闹钟列表
             * </pre>
             *
             */
            public Builder setAlarmList(
                    Settings.AlarmPush.Builder builderForValue) {
                if (alarmListBuilder_ == null) {
                    // build() throws on a builder missing required fields. The stored value is a
                    // snapshot of builderForValue.
                    alarmList_ = builderForValue.build();
                    onChanged();
                } else {
                    alarmListBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <pre>
             * 闹钟列表
             * </pre>
             *
             */
            public Builder mergeAlarmList(Settings.AlarmPush value) {
                if (alarmListBuilder_ == null) {
                    if (alarmList_ != null) {
                        // Merges into the current alarm message. Repeated fields inside it are
                        // appended, not replaced.
                        alarmList_ =
                                Settings.AlarmPush.newBuilder(alarmList_).mergeFrom(value).buildPartial();
                    } else {
                        alarmList_ = value;
                    }
                    onChanged();
                } else {
                    alarmListBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <pre>
             * 闹钟列表
             * </pre>
             *
             */
            public Builder clearAlarmList() {
                if (alarmListBuilder_ == null) {
                    alarmList_ = null;
                    onChanged();
                } else {
                    // Nulls both references so that hasAlarmList becomes false.
                    alarmList_ = null;
                    alarmListBuilder_ = null;
                }

                return this;
            }
            /**
             * <pre>
             * 闹钟列表
             * </pre>
             *
             */
            public Settings.AlarmPush.Builder getAlarmListBuilder() {

                // The returned builder stays live until clearAlarmList, and the field counts as
                // set from this call on.
                onChanged();
                return getAlarmListFieldBuilder().getBuilder();
            }
            /**
             * <pre>
             * 闹钟列表
             * </pre>
             *
             */
            @Override
            public Settings.AlarmPushOrBuilder getAlarmListOrBuilder() {
                if (alarmListBuilder_ != null) {
                    return alarmListBuilder_.getMessageOrBuilder();
                } else {
                    return alarmList_ == null ?
                            Settings.AlarmPush.getDefaultInstance() : alarmList_;
                }
            }
            /**
             * <pre>
             * 闹钟列表
             * </pre>
             *
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    Settings.AlarmPush, Settings.AlarmPush.Builder, Settings.AlarmPushOrBuilder>
            getAlarmListFieldBuilder() {
                if (alarmListBuilder_ == null) {
                    // Seeded from getAlarmList before alarmList_ is nulled, so the current value
                    // is kept.
                    alarmListBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            Settings.AlarmPush, Settings.AlarmPush.Builder, Settings.AlarmPushOrBuilder>(
                            getAlarmList(),
                            getParentForChildren(),
                            isClean());
                    alarmList_ = null;
                }
                return alarmListBuilder_;
            }
            /**
             * <pre>
             * 温度单位
             * </pre>
             *
             */
            @Override
            public boolean hasTempUnit() {
                // True once either the plain value or the nested builder exists.
                return tempUnitBuilder_ != null || tempUnit_ != null;
            }
            /**
             * <pre>
             * 温度单位
             * </pre>
             *
             */
            @Override
            public DeviceCommon.CommonSettingsPush getTempUnit() {
                if (tempUnitBuilder_ == null) {
                    return tempUnit_ == null ? DeviceCommon.CommonSettingsPush.getDefaultInstance() : tempUnit_;
                } else {
                    return tempUnitBuilder_.getMessage();
                }
            }
            /**
             * <pre>
             * 温度单位
             * </pre>
             *
             */
            public Builder setTempUnit(DeviceCommon.CommonSettingsPush value) {
                // Plain-mode null check. A stored null would read as unset.
                if (tempUnitBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    tempUnit_ = value;
                    onChanged();
                } else {
                    tempUnitBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <pre>
             * 温度单位
             * </pre>
             *
             */
            public Builder setTempUnit(
                    DeviceCommon.CommonSettingsPush.Builder builderForValue) {
                if (tempUnitBuilder_ == null) {
                    // Stores a snapshot, so later edits to builderForValue are not seen.
                    tempUnit_ = builderForValue.build();
                    onChanged();
                } else {
                    tempUnitBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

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

	// region DeviceContactInfoPush
	public static final class DeviceContactInfoPush extends GeneratedMessageV3 implements DeviceContactInfoPushOrBuilder {
		private static final long serialVersionUID = 0;
		public static final int INFOS_FIELD_NUMBER = 1;
		public static final int CONTACTS_FIELD_NUMBER = 2;
		private static final DeviceInfo.DeviceContactInfoPush DEFAULT_INSTANCE;
		private static final Parser<DeviceInfo.DeviceContactInfoPush> PARSER;
		private byte memoizedIsInitialized = -1;
		private LazyStringList infos_;
		private LazyStringList contacts_;

		private DeviceContactInfoPush(CodedInputStream co, ExtensionRegistryLite ext) throws InvalidProtocolBufferException {
			this();
			// bit 1: infos_ is a fresh mutable list, bit 2: contacts_ is a fresh mutable list
			int mutableBits = 0;
			boolean done = false;

			try {
				while (!done) {
					// Tag = field number << 3 | wire type, so 10 = (1 << 3) | 2 and 18 = (2 << 3)
					// | 2. Tag 0 means the input is exhausted.
					int tag = co.readTag();
					if (tag != 0) {
						String value;
						// field 1 (infos), length-delimited
						if (tag == 10) {
							// Throws InvalidProtocolBufferException on bytes that are not valid
							// UTF-8, so a message with a bad string fails as a whole.
							value = co.readStringRequireUtf8();
							// Both lists start as the shared LazyStringArrayList.EMPTY, so the
							// first occurrence of a field must swap in a private list before
							// adding to it.
							if ((mutableBits & 1) != 1) {
								this.infos_ = new LazyStringArrayList();
								mutableBits |= 1;
							}

							this.infos_.add(value);
							continue;
						}

						// field 2 (contacts), length-delimited
						if (tag == 18) {
							value = co.readStringRequireUtf8();
							if ((mutableBits & 2) != 2) {
								this.contacts_ = new LazyStringArrayList();
								mutableBits |= 2;
							}

							this.contacts_.add(value);
							continue;
						}

						// Unrecognised fields are skipped and dropped, not kept. A false return
						// means an end-group tag, which ends this message just like tag 0 at end
						// of input.
						if (co.skipField(tag)) {
							continue;
						}
					}

					done = true;
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
			} finally {
				// Runs even when parsing throws, so the partial message attached to the exception
				// also holds read-only lists and never a list the parser could still change.
				if ((mutableBits & 1) == 1) {
					this.infos_ = this.infos_.getUnmodifiableView();
				}

				if ((mutableBits & 2) == 2) {
					this.contacts_ = this.contacts_.getUnmodifiableView();
				}

				this.makeExtensionsImmutable();
			}
		}

		private DeviceContactInfoPush(GeneratedMessageV3.Builder<?> b) {
			super(b);
		}

		private DeviceContactInfoPush() {
			this.infos_ = LazyStringArrayList.EMPTY;
			this.contacts_ = LazyStringArrayList.EMPTY;
		}

		/**
		 * Unknown fields are never kept: the parser skips them and the builder's unknown-field
		 * setters do nothing.
		 */
		public final UnknownFieldSet getUnknownFields() {
			return UnknownFieldSet.getDefaultInstance();
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return DeviceInfo.internal_static_EP_DeviceContactInfoPush_descriptor;
		}

		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return DeviceInfo.internal_static_EP_DeviceContactInfoPush_fieldAccessorTable.ensureFieldAccessorsInitialized(DeviceInfo.DeviceContactInfoPush.class,
					DeviceInfo.DeviceContactInfoPush.Builder.class);
		}

		public ProtocolStringList getInfosList() {
			return this.infos_;
		}

		public int getInfosCount() {
			return this.infos_.size();
		}

		public String getInfos(int index) {
			return this.infos_.get(index);
		}

		public ByteString getInfosBytes(int index) {
			return this.infos_.getByteString(index);
		}

		public ProtocolStringList getContactsList() {
			return this.contacts_;
		}

		public int getContactsCount() {
			return this.contacts_.size();
		}

		public String getContacts(int index) {
			return this.contacts_.get(index);
		}

		public ByteString getContactsBytes(int index) {
			return this.contacts_.getByteString(index);
		}

		/**
		 * There are no required fields, so this can only ever become true. The byte starts at -1,
		 * meaning not yet checked.
		 */
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			} else if (isInitialized == 0) {
				return false;
			} else {
				memoizedIsInitialized = 1;
				return true;
			}
		}

		public void writeTo(CodedOutputStream c) throws IOException {
			int i;
			// getRaw returns the stored String or ByteString without converting it. Infos are
			// always written before contacts, in list order.
			for (i = 0; i < this.infos_.size(); ++i) {
				GeneratedMessageV3.writeString(c, 1, this.infos_.getRaw(i));
			}

			for (i = 0; i < this.contacts_.size(); ++i) {
				GeneratedMessageV3.writeString(c, 2, this.contacts_.getRaw(i));
			}

		}

		public int getSerializedSize() {
			// -1 means not yet computed. Caching is valid only because the message's lists cannot
			// change after construction.
			int size = memoizedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				int dataSize = 0;

				for (int i = 0; i < this.infos_.size(); ++i) {
					dataSize += computeStringSizeNoTag(this.infos_.getRaw(i));
				}

				size += dataSize;
				// Each element costs exactly one tag byte, because field numbers 1 and 2 both
				// encode to a one-byte tag. For example, infos = ["ab"] gives 1 tag + 1 length + 2
				// data = 4 bytes.
				size += 1 * this.getInfosList().size();
				dataSize = 0;

				for (int i = 0; i < this.contacts_.size(); ++i) {
					dataSize += computeStringSizeNoTag(this.contacts_.getRaw(i));
				}

				size += dataSize;
				size += 1 * this.getContactsList().size();
				memoizedSize = size;
				return size;
			}
		}

		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof DeviceInfo.DeviceContactInfoPush)) {
				// Another message type is compared by the generic descriptor-based equality rather
				// than treated as unequal right away.
				return super.equals(o);
			} else {
				DeviceInfo.DeviceContactInfoPush other = (DeviceInfo.DeviceContactInfoPush) o;
				return (!this.getInfosList().equals(other.getInfosList()) ? false : this.getContactsList().equals(other.getContactsList()));
			}
		}

		public int hashCode() {
			// 0 doubles as "not computed", so a hash that happens to be 0 is recomputed on every
			// call.
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			} else {
				int hash = 779 + getDescriptor().hashCode();
				// An empty list adds nothing to the hash, so a message with no infos hashes the
				// same whether the list is EMPTY or an empty private list.
				if (this.getInfosCount() > 0) {
					hash = 37 * hash + 1;
					hash = 53 * hash + this.getInfosList().hashCode();
				}

				if (this.getContactsCount() > 0) {
					hash = 37 * hash + 2;
					hash = 53 * hash + this.getContactsList().hashCode();
				}

				hash = 29 * hash + this.unknownFields.hashCode();
				memoizedHashCode = hash;
				return hash;
			}
		}

		public static DeviceInfo.DeviceContactInfoPush parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static DeviceInfo.DeviceContactInfoPush parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, registry);
		}

		public static DeviceInfo.DeviceContactInfoPush parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static DeviceInfo.DeviceContactInfoPush parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, registry);
		}

		public static DeviceInfo.DeviceContactInfoPush parseFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static DeviceInfo.DeviceContactInfoPush parseFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, registry);
		}

		public static DeviceInfo.DeviceContactInfoPush parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static DeviceInfo.DeviceContactInfoPush parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, registry);
		}

		public static DeviceInfo.DeviceContactInfoPush parseFrom(CodedInputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static DeviceInfo.DeviceContactInfoPush parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, registry);
		}

		public DeviceInfo.DeviceContactInfoPush.Builder newBuilderForType() {
			return newBuilder();
		}

		public static DeviceInfo.DeviceContactInfoPush.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static DeviceInfo.DeviceContactInfoPush.Builder newBuilder(DeviceInfo.DeviceContactInfoPush prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		public DeviceInfo.DeviceContactInfoPush.Builder toBuilder() {
			// The default instance holds only empty lists, so a fresh builder already equals it
			// and the merge is skipped.
			return this == DEFAULT_INSTANCE ? new DeviceInfo.DeviceContactInfoPush.Builder() : (new DeviceInfo.DeviceContactInfoPush.Builder()).mergeFrom(this);
		}

		protected DeviceInfo.DeviceContactInfoPush.Builder newBuilderForType(GeneratedMessageV3.BuilderParent b) {
			DeviceInfo.DeviceContactInfoPush.Builder builder = new DeviceInfo.DeviceContactInfoPush.Builder(b);
			return builder;
		}

		public static DeviceInfo.DeviceContactInfoPush getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<DeviceInfo.DeviceContactInfoPush> parser() {
			return PARSER;
		}

		public Parser<DeviceInfo.DeviceContactInfoPush> getParserForType() {
			return PARSER;
		}

		public DeviceInfo.DeviceContactInfoPush getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		static {
			// The default instance has both lists empty. PARSER builds every message through the
			// stream-parsing constructor.
			DEFAULT_INSTANCE = new DeviceInfo.DeviceContactInfoPush();
			PARSER = new AbstractParser<DeviceInfo.DeviceContactInfoPush>() {
				@Override
				public DeviceInfo.DeviceContactInfoPush parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
					return new DeviceInfo.DeviceContactInfoPush(input, registry);
				}
			};
		}

		public static final class Builder extends GeneratedMessageV3.Builder<DeviceInfo.DeviceContactInfoPush.Builder> implements DeviceInfo.DeviceContactInfoPushOrBuilder {
			/**
			 * Bit 1 set means infos_ is a private list this builder may change, and bit 2 the same
			 * for contacts_. A cleared bit means the list may be shared with EMPTY or with a built
			 * or merged message, so it must be copied before any change.
			 */
			private int bitField0_;
			private LazyStringList infos_;
			private LazyStringList contacts_;

			public static final Descriptors.Descriptor getDescriptor() {
				return DeviceInfo.internal_static_EP_DeviceContactInfoPush_descriptor;
			}

			protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return DeviceInfo.internal_static_EP_DeviceContactInfoPush_fieldAccessorTable.ensureFieldAccessorsInitialized(DeviceInfo.DeviceContactInfoPush.class,
						DeviceInfo.DeviceContactInfoPush.Builder.class);
			}

			private Builder() {
				this.infos_ = LazyStringArrayList.EMPTY;
				this.contacts_ = LazyStringArrayList.EMPTY;
				this.maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessageV3.BuilderParent b) {
				super(b);
				this.infos_ = LazyStringArrayList.EMPTY;
				this.contacts_ = LazyStringArrayList.EMPTY;
				this.maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (GeneratedMessageV3.alwaysUseFieldBuilders) {
				}

			}

			public DeviceInfo.DeviceContactInfoPush.Builder clear() {
				super.clear();
				this.infos_ = LazyStringArrayList.EMPTY;
				// -2 is ~1 and clears bit 1; -3 is ~2 and clears bit 2. The shared EMPTY list is
				// never owned.
				this.bitField0_ &= -2;
				this.contacts_ = LazyStringArrayList.EMPTY;
				this.bitField0_ &= -3;
				return this;
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return DeviceInfo.internal_static_EP_DeviceContactInfoPush_descriptor;
			}

			public DeviceInfo.DeviceContactInfoPush getDefaultInstanceForType() {
				return DeviceInfo.DeviceContactInfoPush.getDefaultInstance();
			}

			public DeviceInfo.DeviceContactInfoPush build() {
				DeviceInfo.DeviceContactInfoPush result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				} else {
					return result;
				}
			}

			public DeviceInfo.DeviceContactInfoPush buildPartial() {
				DeviceInfo.DeviceContactInfoPush result = new DeviceInfo.DeviceContactInfoPush(this);
				int fromBitField0 = this.bitField0_;
				// Freezes the private list and gives up ownership, so the built message and this
				// builder can share it. A later edit in the builder copies it first and leaves the
				// built message unchanged.
				if ((this.bitField0_ & 1) == 1) {
					this.infos_ = this.infos_.getUnmodifiableView();
					this.bitField0_ &= -2;
				}

				result.infos_ = this.infos_;
				if ((this.bitField0_ & 2) == 2) {
					this.contacts_ = this.contacts_.getUnmodifiableView();
					this.bitField0_ &= -3;
				}

				result.contacts_ = this.contacts_;
				this.onBuilt();
				return result;
			}

			public DeviceInfo.DeviceContactInfoPush.Builder clone() {
				return super.clone();
			}

			public DeviceInfo.DeviceContactInfoPush.Builder setField(Descriptors.FieldDescriptor f, Object v) {
				return super.setField(f, v);
			}

			public DeviceInfo.DeviceContactInfoPush.Builder clearField(Descriptors.FieldDescriptor f) {
				return super.clearField(f);
			}

			public DeviceInfo.DeviceContactInfoPush.Builder clearOneof(Descriptors.OneofDescriptor f) {
				return super.clearOneof(f);
			}

			public DeviceInfo.DeviceContactInfoPush.Builder setRepeatedField(Descriptors.FieldDescriptor f, int v, Object d) {
				return super.setRepeatedField(f, v, d);
			}

			public DeviceInfo.DeviceContactInfoPush.Builder addRepeatedField(Descriptors.FieldDescriptor f, Object v) {
				return super.addRepeatedField(f, v);
			}

			public DeviceInfo.DeviceContactInfoPush.Builder mergeFrom(Message other) {
				if (other instanceof DeviceInfo.DeviceContactInfoPush) {
					return this.mergeFrom((DeviceInfo.DeviceContactInfoPush) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public DeviceInfo.DeviceContactInfoPush.Builder mergeFrom(DeviceInfo.DeviceContactInfoPush other) {
				if (other == DeviceInfo.DeviceContactInfoPush.getDefaultInstance()) {
					return this;
				} else {
					if (!other.infos_.isEmpty()) {
						if (this.infos_.isEmpty()) {
							// When this builder holds no infos, it shares the other message's list
							// instead of copying it. The ownership bit is cleared, so the next
							// edit makes a copy.
							this.infos_ = other.infos_;
							this.bitField0_ &= -2;
						} else {
							// Otherwise the elements are appended after the existing ones.
							// Duplicates are kept and not merged.
							this.ensureInfosIsMutable();
							this.infos_.addAll(other.infos_);
						}

						this.onChanged();
					}

					if (!other.contacts_.isEmpty()) {
						if (this.contacts_.isEmpty()) {
							this.contacts_ = other.contacts_;
							this.bitField0_ &= -3;
						} else {
							this.ensureContactsIsMutable();
							this.contacts_.addAll(other.contacts_);
						}

						this.onChanged();
					}

					this.onChanged();
					return this;
				}
			}

			public final boolean isInitialized() {
				return true;
			}

			public DeviceInfo.DeviceContactInfoPush.Builder mergeFrom(CodedInputStream co, ExtensionRegistryLite ext) throws IOException {
				DeviceInfo.DeviceContactInfoPush parsedMessage = null;

				try {
					parsedMessage = DeviceInfo.DeviceContactInfoPush.PARSER.parsePartialFrom(co, ext);
				} catch (InvalidProtocolBufferException e) {
					// On a parse failure, whatever was read before the error is still merged into
					// this builder by the finally block, and then the original IOException is
					// rethrown if there was one.
					parsedMessage = (DeviceInfo.DeviceContactInfoPush) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}

				}

				return this;
			}

			/**
			 * Copy-on-write: the first change after building, merging or clearing copies the
			 * current list, so lists shared with other messages are never modified.
			 */
			private void ensureInfosIsMutable() {
				if ((this.bitField0_ & 1) != 1) {
					this.infos_ = new LazyStringArrayList(this.infos_);
					this.bitField0_ |= 1;
				}

			}

			/**
			 * Returns a read-only view, so callers cannot bypass the ownership bits by changing
			 * the builder's list directly.
			 */
			public ProtocolStringList getInfosList() {
				return this.infos_.getUnmodifiableView();
			}

			public int getInfosCount() {
				return this.infos_.size();
			}

			public String getInfos(int index) {
				return this.infos_.get(index);
			}

			public ByteString getInfosBytes(int index) {
				return this.infos_.getByteString(index);
			}

			public DeviceInfo.DeviceContactInfoPush.Builder setInfos(int index, String value) {
				// Null is rejected before the list is copied or changed, so a failed call leaves
				// the builder as it was.
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.ensureInfosIsMutable();
					this.infos_.set(index, value);
					this.onChanged();
					return this;
				}
			}

			public DeviceInfo.DeviceContactInfoPush.Builder addInfos(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.ensureInfosIsMutable();
					this.infos_.add(value);
					this.onChanged();
					return this;
				}
			}

			public DeviceInfo.DeviceContactInfoPush.Builder addAllInfos(Iterable<String> values) {
				this.ensureInfosIsMutable();
				AbstractMessageLite.Builder.addAll(values, this.infos_);
				this.onChanged();
				return this;
			}

			public DeviceInfo.DeviceContactInfoPush.Builder clearInfos() {
				// Switches back to the shared EMPTY list rather than clearing in place, because
				// the current list may belong to a built message.
				this.infos_ = LazyStringArrayList.EMPTY;
				this.bitField0_ &= -2;
				this.onChanged();
				return this;
			}

			public DeviceInfo.DeviceContactInfoPush.Builder addInfosBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					// Throws on invalid UTF-8 before the list is touched. Without this check, bad
					// bytes would only be caught when the message is parsed again.
					DeviceInfo.DeviceContactInfoPush.checkByteStringIsUtf8(value);
					this.ensureInfosIsMutable();
					this.infos_.add(value);
					this.onChanged();
					return this;
				}
			}

			private void ensureContactsIsMutable() {
				if ((this.bitField0_ & 2) != 2) {
					this.contacts_ = new LazyStringArrayList(this.contacts_);
					this.bitField0_ |= 2;
				}

			}

			public ProtocolStringList getContactsList() {
				return this.contacts_.getUnmodifiableView();
			}

			public int getContactsCount() {
				return this.contacts_.size();
			}

			public String getContacts(int index) {
				return this.contacts_.get(index);
			}

			public ByteString getContactsBytes(int index) {
				return this.contacts_.getByteString(index);
			}

			public DeviceInfo.DeviceContactInfoPush.Builder setContacts(int index, String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.ensureContactsIsMutable();
					this.contacts_.set(index, value);
					this.onChanged();
					return this;
				}
			}

			public DeviceInfo.DeviceContactInfoPush.Builder addContacts(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.ensureContactsIsMutable();
					this.contacts_.add(value);
					this.onChanged();
					return this;
				}
			}

			public DeviceInfo.DeviceContactInfoPush.Builder addAllContacts(Iterable<String> values) {
				this.ensureContactsIsMutable();
				AbstractMessageLite.Builder.addAll(values, this.contacts_);
				this.onChanged();
				return this;
			}

			public DeviceInfo.DeviceContactInfoPush.Builder clearContacts() {
				// Switches back to the shared EMPTY list rather than clearing in place, because
				// the current list may belong to a built message.
				this.contacts_ = LazyStringArrayList.EMPTY;
				this.bitField0_ &= -3;
				this.onChanged();
				return this;
			}

			public DeviceInfo.DeviceContactInfoPush.Builder addContactsBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					// Throws on invalid UTF-8 before the list is touched, the same rule as for
					// infos.
					DeviceInfo.DeviceContactInfoPush.checkByteStringIsUtf8(value);
					this.ensureContactsIsMutable();
					this.contacts_.add(value);
					this.onChanged();
					return this;
				}
			}

			/**
			 * Does nothing: unknown fields are never stored on this type.
			 */
			public final DeviceInfo.DeviceContactInfoPush.Builder setUnknownFields(UnknownFieldSet s) {
				return this;
			}

			public final DeviceInfo.DeviceContactInfoPush.Builder mergeUnknownFields(UnknownFieldSet a) {
				return this;
			}
		}
	}
	// endregion

	public interface DeviceContactInfoPushOrBuilder extends MessageOrBuilder {
		List<String> getInfosList();

		int getInfosCount();

		String getInfos(int index);

		ByteString getInfosBytes(int index);

		List<String> getContactsList();

		int getContactsCount();

		String getContacts(int index);

		ByteString getContactsBytes(int index);
	}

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
