package com.zalvelio.protocbuf.entity;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

// Generated protobuf bindings for device_info.proto.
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
   * Protobuf type {@code EP.DeviceConfigPush}
   */
  public  static final class DeviceConfigPush extends
      com.google.protobuf.GeneratedMessageV3 implements
      DeviceConfigPushOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final DeviceConfigPush DEFAULT_INSTANCE = new DeviceConfigPush();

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

    public static final int VIRTUAL_RABBIT_FIELD_NUMBER = 7;
    private DeviceCommon.CommonSettingsPush virtualRabbit_;

    public static final int AUTO_PAGE_FIELD_NUMBER = 8;
    private DeviceCommon.CommonSettingsPush autoPage_;

    public static final int DO_NOT_DISTURB_FIELD_NUMBER = 9;
    private DeviceCommon.CommonSettingsPush doNotDisturb_;

    public static final int NIGHT_SPORT_FIELD_NUMBER = 10;
    private DeviceCommon.CommonSettingsPush nightSport_;

    public static final int BTN_VOICE_FIELD_NUMBER = 11;
    private DeviceCommon.CommonSettingsPush btnVoice_;

    public static final int HAND_SWITCH_FIELD_NUMBER = 12;
    private DeviceCommon.CommonSettingsPush handSwitch_;

    public static final int POWER_SAVING_FIELD_NUMBER = 13;
    private DeviceCommon.CommonSettingsPush powerSaving_;

    public static final int LOCK_SCREEN_FIELD_NUMBER = 14;
    private DeviceCommon.CommonSettingsPush lockScreen_;

    public static final int ALARM_LIST_FIELD_NUMBER = 15;
    private Settings.AlarmPush alarmList_;

    public static final int TEMP_UNIT_FIELD_NUMBER = 16;
    private DeviceCommon.CommonSettingsPush tempUnit_;

  }

}
